// Stand-in for Kotlin's class reference under its renamed name: hands on to kotlin.reflect.KClass.
package intrinsics;

import kotlin.reflect.KClass;

public interface TypeRef extends KClass {
}
