/*
 * The constructor fills the public fields, which callers can still change directly afterwards.
 */
package com.ixnetor.community.entity.biz;

/**
 * 聊天表情：名字如 "[开心]"，path 为 assets 下的 gif
 */
public class ExpressionEntity {
    public int id;
    public String name;
    public String path;

    public ExpressionEntity(int id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }
}
