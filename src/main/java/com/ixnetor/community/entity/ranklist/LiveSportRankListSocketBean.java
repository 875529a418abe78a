/*
 * Adds nothing to LiveSportRankListEntity and only gives the same shape a separate type name.
 */
package com.ixnetor.community.entity.ranklist;

public class LiveSportRankListSocketBean extends LiveSportRankListEntity {

}
