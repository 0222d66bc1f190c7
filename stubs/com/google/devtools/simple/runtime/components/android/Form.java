// Stand-in for the component runtime's form: a screen's activity. On creation it becomes the active
// form, lays out its components top to bottom and has the screen define itself.
package com.google.devtools.simple.runtime.components.android;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.LinearLayout;

import com.google.devtools.simple.runtime.components.Component;
import com.google.devtools.simple.runtime.components.HandlesEventDispatching;

import gnu.kawa.reflect.Invoke;

import java.io.IOException;
import java.io.InputStream;

public abstract class Form extends Activity implements Component, ComponentContainer, HandlesEventDispatching {
  /** A toast stays this long; another one is not allowed before it is gone. */
  private static final long TOAST_MILLIS = 2000;
  private static Form activeForm;
  private LinearLayout layout;
  private long lastToast = -TOAST_MILLIS;

  public static Form getActiveForm() {
    return activeForm;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activeForm = this;
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    try {
      $define();
    } catch (Throwable e) {
      throw new RuntimeException(e);
    }
  }

  public abstract void $define() throws Throwable;

  @Override
  public Form $form() {
    return this;
  }

  @Override
  public void $add(AndroidViewComponent component) {
    component.addTo(layout);
  }

  /** Runs the component's Initialize, where it has one. */
  public void callInitialize(Object component) throws Throwable {
    try {
      component.getClass().getMethod("Initialize");
    } catch (NoSuchMethodException none) {
      return;
    }
    Invoke.invoke.apply2(component, "Initialize");
  }

  public boolean toastAllowed() {
    long now = SystemClock.uptimeMillis();
    if (now - lastToast < TOAST_MILLIS) {
      return false;
    }
    lastToast = now;
    return true;
  }

  public void BackgroundColor(int argb) {
    layout.setBackgroundColor(argb);
  }

  /** An image from the assets, shown in the action bar. */
  public void Icon(String path) throws IOException {
    try (InputStream in = getAssets().open(path)) {
      Drawable icon = Drawable.createFromStream(in, path);
      ActionBar bar = getActionBar();
      if (bar != null) {
        bar.setIcon(icon);
      }
    }
  }

  public void Title(String title) {
    setTitle(title);
  }
}
