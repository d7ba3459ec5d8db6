/*
 * Guards casts from Object to java.util collection, iterator and map-entry types and to Kotlin
 * function types. Each collection type has three helpers: an is*Like predicate, a check* variant
 * that fails with a message from the caller, and a castMutable* variant that builds its message
 * through throwCastError. The check* and castMutable* variants first reject any object that
 * carries KMappedMarker but lacks the matching mutable marker, and then call a plain cast* method.
 * Null and unmarked objects, such as ordinary Java collections, pass the marker test. Each
 * ClassCastException thrown by these helpers goes through wrapClassCast and trimStackTrace.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableCollection;
import kotlin.jvm.internal.markers.KMutableIterable;
import kotlin.jvm.internal.markers.KMutableIterator;
import kotlin.jvm.internal.markers.KMutableList;
import kotlin.jvm.internal.markers.KMutableListIterator;
import kotlin.jvm.internal.markers.KMutableMap;
import kotlin.jvm.internal.markers.KMutableSet;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * Runtime checks for casts to Kotlin's mutable collection and function types.
 * Read-only Kotlin collections carry {@link KMappedMarker}; only their mutable
 * counterparts may pass a cast to a mutable type.
 */
public class CastChecksKt {
   /**
    * Null and any iterator without KMappedMarker skip the marker test. A marked iterator that is
    * not a KMutableListIterator fails with the caller's message. The final cast still rejects an
    * object that is not a ListIterator at all.
    */
   public static java.util.ListIterator checkListIterator(Object obj, String message) {
      if (obj instanceof KMappedMarker && !(obj instanceof KMutableListIterator)) {
         throwClassCast(message);
      }

      return castListIterator(obj);
   }

   public static java.util.Set checkSet(Object obj, String message) {
      if (obj instanceof KMappedMarker && !(obj instanceof KMutableSet)) {
         throwClassCast(message);
      }

      return castSet(obj);
   }

   public static java.util.Iterator checkIterator(Object obj, String message) {
      if (obj instanceof KMappedMarker && !(obj instanceof KMutableIterator)) {
         throwClassCast(message);
      }

      return castIterator(obj);
   }

   /**
    * Returns true only for kotlin.Function instances whose arity, as reported by getFunctionArity,
    * equals the argument. An object that implements kotlin.Function but neither FunctionBase nor
    * any FunctionN gets -1, so it matches no arity of zero or more.
    */
   public static boolean isFunctionOfArity(Object obj, int arity) {
      return obj instanceof kotlin.Function && getFunctionArity(obj) == arity;
   }

   /**
    * Unlike the check methods, this gives false for null, because instanceof fails. A marked
    * read-only iterator also gives false.
    */
   public static boolean isListIteratorLike(Object obj) {
      return obj instanceof ListIterator && (!(obj instanceof KMappedMarker) || obj instanceof KMutableListIterator);
   }

   /**
    * Example: for a marked read-only object of class p.Foo, the exception message becomes "p.Foo
    * cannot be cast to kotlin.collections.MutableCollection".
    */
   public static Collection castMutableCollection(Object obj) {
      if (obj instanceof KMappedMarker && !(obj instanceof KMutableCollection)) {
         throwCastError(obj, "kotlin.collections.MutableCollection");
      }

      return castCollection(obj);
   }

   /**
    * Passes the throwable and this class's fully qualified name to Intrinsics.sanitizeStackTrace
    * and returns the result. The generic type is kept so that callers can throw the returned value
    * directly.
    */
   private static <T extends Throwable> T trimStackTrace(T throwable) {
      return Intrinsics.sanitizeStackTrace(throwable, CastChecksKt.class.getName());
   }

   public static boolean isIterableLike(Object obj) {
      return obj instanceof Iterable && (!(obj instanceof KMappedMarker) || obj instanceof KMutableIterable);
   }

   /**
    * A null argument casts to null without error. Only a non-null object of another type raises
    * ClassCastException, and that exception is rethrown through wrapClassCast.
    */
   public static Map.Entry castMapEntry(Object obj) {
      try {
         return (Map.Entry)obj;
      } catch (ClassCastException e) {
         // wrapClassCast throws by itself, so this throw keyword only tells the compiler that the
         // path ends here.
         throw wrapClassCast(e);
      }
   }

   public static java.util.Iterator castIterator(Object obj) {
      try {
         return (java.util.Iterator)obj;
      } catch (ClassCastException e) {
         throw wrapClassCast(e);
      }
   }

   public static List checkList(Object obj, String message) {
      if (obj instanceof KMappedMarker && !(obj instanceof KMutableList)) {
         throwClassCast(message);
      }

      return castList(obj);
   }

   /**
    * Null passes and is returned as is. A non-null object of the wrong arity fails with a type
    * name built from the arity; for example, arity 2 gives kotlin.jvm.functions.Function2.
    */
   public static Object checkFunctionArity(Object obj, int arity) {
      if (obj != null && !isFunctionOfArity(obj, arity)) {
         throwCastError(obj, "kotlin.jvm.functions.Function" + arity);
      }

      return obj;
   }

   public static java.util.ListIterator castMutableListIterator(Object obj) {
      if (obj instanceof KMappedMarker && !(obj instanceof KMutableListIterator)) {
         throwCastError(obj, "kotlin.collections.MutableListIterator");
      }

      return castListIterator(obj);
   }

   public static Set castSet(Object obj) {
      try {
         return (Set)obj;
      } catch (ClassCastException e) {
         throw wrapClassCast(e);
      }
   }

   public static Iterable checkIterable(Object obj, String message) {
      if (obj instanceof KMappedMarker && !(obj instanceof KMutableIterable)) {
         throwClassCast(message);
      }

      return castIterable(obj);
   }

   /**
    * For entries the mutable marker to look for is KMutableMap.Entry, not KMutableMap.
    */
   public static Map.Entry checkMapEntry(Object obj, String message) {
      if (obj instanceof KMappedMarker && !(obj instanceof KMutableMap.Entry)) {
         throwClassCast(message);
      }

      return castMapEntry(obj);
   }

   public static Map checkMap(Object obj, String message) {
      if (obj instanceof KMappedMarker && !(obj instanceof KMutableMap)) {
         throwClassCast(message);
      }

      return castMap(obj);
   }

   public static boolean isCollectionLike(Object obj) {
      return obj instanceof Collection && (!(obj instanceof KMappedMarker) || obj instanceof KMutableCollection);
   }

   public static ListIterator castListIterator(Object obj) {
      try {
         return (ListIterator)obj;
      } catch (ClassCastException e) {
         throw wrapClassCast(e);
      }
   }

   public static boolean isMapEntryLike(Object obj) {
      return obj instanceof Map.Entry && (!(obj instanceof KMappedMarker) || obj instanceof KMutableMap.Entry);
   }

   /**
    * Builds "<runtime class name> cannot be cast to <typeName>", using the word null when the
    * object is null. The method never returns normally.
    */
   public static void throwCastError(Object obj, String typeName) {
      String className;
      if (obj == null) {
         className = "null";
      } else {
         className = obj.getClass().getName();
      }

      throwClassCast(className + " cannot be cast to " + typeName);
   }

   public static List castList(Object obj) {
      try {
         return (List)obj;
      } catch (ClassCastException e) {
         throw wrapClassCast(e);
      }
   }

   public static Set castMutableSet(Object obj) {
      if (obj instanceof KMappedMarker && !(obj instanceof KMutableSet)) {
         throwCastError(obj, "kotlin.collections.MutableSet");
      }

      return castSet(obj);
   }

   /**
    * Same test as checkFunctionArity: null passes, but a non-null object of the wrong arity fails
    * with the caller's message instead of a built one.
    */
   public static Object checkFunctionArityOrNull(Object obj, int arity, String message) {
      if (obj != null && !isFunctionOfArity(obj, arity)) {
         throwClassCast(message);
      }

      return obj;
   }

   public static Iterator castMutableIterator(Object obj) {
      if (obj instanceof KMappedMarker && !(obj instanceof KMutableIterator)) {
         throwCastError(obj, "kotlin.collections.MutableIterator");
      }

      return castIterator(obj);
   }

   public static Map castMutableMap(Object obj) {
      if (obj instanceof KMappedMarker && !(obj instanceof KMutableMap)) {
         throwCastError(obj, "kotlin.collections.MutableMap");
      }

      return castMap(obj);
   }

   /**
    * FunctionBase is tested first, so its own getArity wins over any FunctionN interface the
    * object also implements. Otherwise the first matching FunctionN from 0 to 22 gives N, and
    * anything else gives -1.
    */
   public static int getFunctionArity(Object obj) {
      if (obj instanceof FunctionBase) {
         return ((FunctionBase)obj).getArity();
      } else if (obj instanceof kotlin.jvm.functions.Function0) {
         return 0;
      } else if (obj instanceof kotlin.jvm.functions.Function1) {
         return 1;
      } else if (obj instanceof kotlin.jvm.functions.Function2) {
         return 2;
      } else if (obj instanceof kotlin.jvm.functions.Function3) {
         return 3;
      } else if (obj instanceof kotlin.jvm.functions.Function4) {
         return 4;
      } else if (obj instanceof kotlin.jvm.functions.Function5) {
         return 5;
      } else if (obj instanceof kotlin.jvm.functions.Function6) {
         return 6;
      } else if (obj instanceof kotlin.jvm.functions.Function7) {
         return 7;
      } else if (obj instanceof kotlin.jvm.functions.Function8) {
         return 8;
      } else if (obj instanceof kotlin.jvm.functions.Function9) {
         return 9;
      } else if (obj instanceof kotlin.jvm.functions.Function10) {
         return 10;
      } else if (obj instanceof kotlin.jvm.functions.Function11) {
         return 11;
      } else if (obj instanceof kotlin.jvm.functions.Function12) {
         return 12;
      } else if (obj instanceof kotlin.jvm.functions.Function13) {
         return 13;
      } else if (obj instanceof kotlin.jvm.functions.Function14) {
         return 14;
      } else if (obj instanceof kotlin.jvm.functions.Function15) {
         return 15;
      } else if (obj instanceof kotlin.jvm.functions.Function16) {
         return 16;
      } else if (obj instanceof kotlin.jvm.functions.Function17) {
         return 17;
      } else if (obj instanceof kotlin.jvm.functions.Function18) {
         return 18;
      } else if (obj instanceof kotlin.jvm.functions.Function19) {
         return 19;
      } else if (obj instanceof kotlin.jvm.functions.Function20) {
         return 20;
      } else if (obj instanceof kotlin.jvm.functions.Function21) {
         return 21;
      } else {
         return obj instanceof kotlin.jvm.functions.Function22 ? 22 : -1;
      }
   }

   public static Map.Entry castMutableMapEntry(Object obj) {
      if (obj instanceof KMappedMarker && !(obj instanceof KMutableMap.Entry)) {
         throwCastError(obj, "kotlin.collections.MutableMap.MutableEntry");
      }

      return castMapEntry(obj);
   }

   public static boolean isMapLike(Object obj) {
      return obj instanceof Map && (!(obj instanceof KMappedMarker) || obj instanceof KMutableMap);
   }

   public static Collection castCollection(Object obj) {
      try {
         return (Collection)obj;
      } catch (ClassCastException e) {
         throw wrapClassCast(e);
      }
   }

   public static boolean isSetLike(Object obj) {
      return obj instanceof Set && (!(obj instanceof KMappedMarker) || obj instanceof KMutableSet);
   }

   public static Map castMap(Object obj) {
      try {
         return (Map)obj;
      } catch (ClassCastException e) {
         throw wrapClassCast(e);
      }
   }

   public static Iterable castMutableIterable(Object obj) {
      if (obj instanceof KMappedMarker && !(obj instanceof KMutableIterable)) {
         throwCastError(obj, "kotlin.collections.MutableIterable");
      }

      return castIterable(obj);
   }

   /**
    * The method is declared to return ClassCastException but always throws the sanitized exception
    * instead. That lets callers write throw wrapClassCast(e) where the compiler needs a throw.
    */
   public static ClassCastException wrapClassCast(ClassCastException e) {
      throw trimStackTrace(e);
   }

   public static java.util.Collection checkCollection(Object obj, String message) {
      if (obj instanceof KMappedMarker && !(obj instanceof KMutableCollection)) {
         throwClassCast(message);
      }

      return castCollection(obj);
   }

   public static boolean isListLike(Object obj) {
      return obj instanceof List && (!(obj instanceof KMappedMarker) || obj instanceof KMutableList);
   }

   public static Iterable castIterable(Object obj) {
      try {
         return (Iterable)obj;
      } catch (ClassCastException e) {
         throw wrapClassCast(e);
      }
   }

   public static List castMutableList(Object obj) {
      if (obj instanceof KMappedMarker && !(obj instanceof KMutableList)) {
         throwCastError(obj, "kotlin.collections.MutableList");
      }

      return castList(obj);
   }

   public static boolean isIteratorLike(Object obj) {
      return obj instanceof Iterator && (!(obj instanceof KMappedMarker) || obj instanceof KMutableIterator);
   }

   /**
    * Each failing check ends here. The new exception goes through wrapClassCast, so it is
    * sanitized in the same way as one caught from a real cast.
    */
   public static void throwClassCast(String message) {
      throw wrapClassCast(new ClassCastException(message));
   }
}
