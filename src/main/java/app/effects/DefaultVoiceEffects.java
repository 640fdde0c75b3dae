/*
 * Declares a ResourceTable implementation that adds no members of its own.
 */
package app.effects;

import app.resources4.ResourceTable;

public class DefaultVoiceEffects implements ResourceTable {
}
