/* Stand-in for the LGame 2D engine (no registry serves it): GuideScreen only declares a FadeEffect field. */
package org.loon.framework.android.game.action.sprite.effect;

public class FadeEffect {
}
