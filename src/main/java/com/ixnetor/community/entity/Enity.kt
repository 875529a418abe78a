/*
 * Holds one serializable record of numeric states, counts and nullable text fields, plus an
 * optional back-link to its ListEntiy group.
 */
package com.ixnetor.community.entity

import java.io.Serializable

/**
 * Because mListEntiy defaults to null, callers can omit it and attach it later; it still takes
 * part in equals, hashCode and copy.
 */
data class Enity(
        val age: Int,
        var itemType: Int,
        val appearanceState: Int?,
        val coverUrl: String?,
        val liveState: Int,
        val hot: Int,
        val subscribeState: Int,
        val nickName: String?,
        val city: String?,
        val sex: Int,
        val lastLiveTime: Long,
        val startTime: String?,
        val subscribeNum: Int,
        val uid: Int,
        var mListEntiy: ListEntiy? = null) : Serializable
