// Stand-in for the component runtime's Component: every component names the form whose blocks
// handle its events.
package com.google.appinventor.components.runtime;

public interface Component {
  HandlesEventDispatching getDispatchDelegate();
}
