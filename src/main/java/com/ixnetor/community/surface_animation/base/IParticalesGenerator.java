/*
 * Interface with one method; each call returns the list of DObjects to draw.
 */
package com.ixnetor.community.surface_animation.base;

import java.util.List;

/**
 * 粒子产生器：每帧返回要绘制的粒子
 */
public interface IParticalesGenerator {
	List<DObject> generateParticales();
}
