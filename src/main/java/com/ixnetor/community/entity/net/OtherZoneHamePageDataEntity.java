package com.ixnetor.community.entity.net;

/**
 * 他人的空间主页
 */
public class OtherZoneHamePageDataEntity extends ZoneHomeDataEntity {
}
