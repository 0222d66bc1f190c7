// Stand-in for the Scheme runtime's require: the instance of a module class.
package kawa.standard;

import gnu.expr.ModuleInfo;

public class require {
  public static Object find(String className) throws Exception {
    return ModuleInfo.find(className);
  }
}
