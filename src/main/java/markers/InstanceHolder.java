/*
 * Enum with a single constant, restricted by annotation to library-group use.
 */
package markers;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public enum InstanceHolder {INSTANCE}
