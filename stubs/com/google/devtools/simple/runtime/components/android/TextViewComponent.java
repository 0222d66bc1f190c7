// Stand-in for the component runtime: a visible component that shows text.
package com.google.devtools.simple.runtime.components.android;

import android.widget.TextView;

public abstract class TextViewComponent extends AndroidViewComponent {
  final TextView text;

  TextViewComponent(ComponentContainer container, TextView text) {
    super(container, text);
    this.text = text;
  }

  public void FontSize(float size) {
    text.setTextSize(size);
  }

  public void Text(String value) {
    text.setText(value);
  }
}
