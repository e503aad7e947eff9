// Stand-in for AndEngine's LoopEntityModifier, only as the type that BoardTile holds.
package org.andengine.entity.modifier;

public abstract class LoopEntityModifier extends EntityModifier {
}
