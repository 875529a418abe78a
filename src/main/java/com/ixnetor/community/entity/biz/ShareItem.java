package com.ixnetor.community.entity.biz;

public class ShareItem {
}
