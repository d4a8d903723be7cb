// Stand-in for the helper that the compiled screen interns its symbols through: e(name) is the
// one symbol of that name.
package com.google.common.collect;

import gnu.mapping.SimpleSymbol;

public class t2 {
  public static SimpleSymbol e(String name) {
    return SimpleSymbol.valueOf(name);
  }
}
