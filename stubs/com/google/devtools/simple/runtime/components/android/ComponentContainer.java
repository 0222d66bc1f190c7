// Stand-in for the component runtime: what holds visible components, the form or an arrangement.
package com.google.devtools.simple.runtime.components.android;

public interface ComponentContainer {
  Form $form();

  void $add(AndroidViewComponent component);
}
