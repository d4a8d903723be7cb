// Stand-in for the component runtime's RetValManager, which reports to the companion; with no
// companion here, an error report is logged as an error.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
  public static void sendError(String error) {
    Log.e("RetValManager", String.valueOf(error));
  }
}
