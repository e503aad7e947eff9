// Stand-in for AndEngine's IEntity: the type entity modifiers hand to their callbacks.
package org.andengine.entity;

public interface IEntity {
}
