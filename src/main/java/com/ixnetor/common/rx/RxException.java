/*
 * Runtime exception that carries either a message or a payload object; the object constructor
 * leaves both the message and msg null.
 */
package com.ixnetor.common.rx;

public class RxException extends RuntimeException {
  
  private String msg;
  private Object obj;
  
  public RxException(String error) {
    super(error);
    msg = error;
  }
  
  public RxException(Object o) {
    obj = o;
  }
  
  public String getMsg() {
    return msg;
  }
  
  public Object getObject() {
    return obj;
  }
}
