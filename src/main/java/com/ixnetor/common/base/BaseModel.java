package com.ixnetor.common.base;

/**
 * M层接口，所有Model都需要实现
 */
public interface BaseModel {
}
