// Stand-in for the component runtime's event dispatcher. A form registers the component names
// whose events it handles; an event goes to each form registered for it, with the name, and the
// form decides whether the component is the one bound to that name.
package com.google.devtools.simple.runtime.events;

import com.google.devtools.simple.runtime.components.Component;
import com.google.devtools.simple.runtime.components.HandlesEventDispatching;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

public final class EventDispatcher {
  private record Delegation(HandlesEventDispatching form, String componentName) {
  }

  private static final HashMap<String, LinkedHashSet<Delegation>> delegations = new HashMap<>();

  private EventDispatcher() {
  }

  public static void registerEventForDelegation(HandlesEventDispatching form, String componentName, String eventName) {
    delegations.computeIfAbsent(eventName, name -> new LinkedHashSet<>()).add(new Delegation(form, componentName));
  }

  public static void unregisterEventForDelegation(HandlesEventDispatching form, String componentName, String eventName) {
    LinkedHashSet<Delegation> forEvent = delegations.get(eventName);
    if (forEvent != null) {
      forEvent.remove(new Delegation(form, componentName));
    }
  }

  /** Returns whether any form handled the event. */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    boolean handled = false;
    for (Delegation delegation : new ArrayList<>(delegations.getOrDefault(eventName, new LinkedHashSet<>()))) {
      handled |= delegation.form().dispatchEvent(component, delegation.componentName(), eventName, args);
    }
    return handled;
  }

  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + "$" + eventName;
  }
}
