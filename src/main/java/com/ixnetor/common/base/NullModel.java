package com.ixnetor.common.base;

/**
 * Model of pages that have no data layer.
 */
public class NullModel implements BaseModel {
}
