package com.ixnetor.community.entity.net;

/**
 * 我的空间界面
 */
public class MyZoneHamePageDataEntity extends ZoneHomeDataEntity {
}
