/*
 * Holds one global mutable flag, which is false until some code sets it.
 */
package com.ixnetor.common.constant;

public class CommonConfig {
  
  public static boolean DEBUG_MODE;
  
}
