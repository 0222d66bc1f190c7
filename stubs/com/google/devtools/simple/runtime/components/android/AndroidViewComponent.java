// Stand-in for the component runtime: a component shown by an Android view inside its container.
// A width or height of -2 fills the parent, -1 fits the content, any other is in pixels.
package com.google.devtools.simple.runtime.components.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.devtools.simple.runtime.components.Component;

public abstract class AndroidViewComponent implements Component {
  final View view;

  AndroidViewComponent(ComponentContainer container, View view) {
    this.view = view;
    container.$add(this);
  }

  public View getView() {
    return view;
  }

  /** Puts the view into its container's layout, fitted to its content. */
  void addTo(LinearLayout layout) {
    layout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                       ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  public void Width(int width) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    params.width = size(width);
    view.setLayoutParams(params);
  }

  public void Height(int height) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    params.height = size(height);
    view.setLayoutParams(params);
  }

  private static int size(int pixels) {
    return (pixels == -2) ? ViewGroup.LayoutParams.MATCH_PARENT
        : (pixels == -1) ? ViewGroup.LayoutParams.WRAP_CONTENT : pixels;
  }
}
