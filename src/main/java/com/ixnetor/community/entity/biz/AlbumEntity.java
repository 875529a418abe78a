package com.ixnetor.community.entity.biz;

public class AlbumEntity {
}
