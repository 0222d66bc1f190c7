// Stand-in for the component runtime's horizontal arrangement: its components side by side.
package com.google.devtools.simple.runtime.components.android;

import android.widget.LinearLayout;

public class HorizontalArrangement extends AndroidViewComponent implements ComponentContainer {
  public HorizontalArrangement(ComponentContainer container) {
    super(container, new LinearLayout(container.$form()));
  }

  @Override
  public Form $form() {
    return (Form) view.getContext();
  }

  @Override
  public void $add(AndroidViewComponent component) {
    component.addTo((LinearLayout) view);
  }
}
