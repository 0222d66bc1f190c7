// Stand-in for the component runtime's label. TextAlignment 0 is left, 1 centred, 2 right.
package com.google.devtools.simple.runtime.components.android;

import android.view.Gravity;
import android.widget.TextView;

public class Label extends TextViewComponent {
  private static final int[] ALIGNMENTS = { Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT };

  public Label(ComponentContainer container) {
    super(container, new TextView(container.$form()));
  }

  public void TextAlignment(int alignment) {
    text.setGravity(ALIGNMENTS[alignment]);
  }

  public void TextColor(int argb) {
    text.setTextColor(argb);
  }
}
