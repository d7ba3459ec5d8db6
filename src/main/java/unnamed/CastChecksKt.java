package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * Runtime checks for casts to Kotlin's mutable collection and function types.
 * Read-only Kotlin collections carry {@link MappedMarker}; only their mutable
 * counterparts may pass a cast to a mutable type.
 */
public class CastChecksKt {
   public static java.util.ListIterator checkListIterator(Object obj, String message) {
      if (obj instanceof MappedMarker && !(obj instanceof MutableListIteratorImpl)) {
         throwClassCast(message);
      }

      return castListIterator(obj);
   }

   public static java.util.Set checkSet(Object obj, String message) {
      if (obj instanceof MappedMarker && !(obj instanceof MutableSetImpl)) {
         throwClassCast(message);
      }

      return castSet(obj);
   }

   public static java.util.Iterator checkIterator(Object obj, String message) {
      if (obj instanceof MappedMarker && !(obj instanceof MutableIteratorImpl)) {
         throwClassCast(message);
      }

      return castIterator(obj);
   }

   public static boolean isFunctionOfArity(Object obj, int arity) {
      return obj instanceof FunctionMarker && getFunctionArity(obj) == arity;
   }

   public static boolean isListIteratorLike(Object obj) {
      return obj instanceof ListIterator && (!(obj instanceof MappedMarker) || obj instanceof MutableListIteratorImpl);
   }

   public static Collection castMutableCollection(Object obj) {
      if (obj instanceof MappedMarker && !(obj instanceof MutableCollectionImpl)) {
         throwCastError(obj, "kotlin.collections.MutableCollection");
      }

      return castCollection(obj);
   }

   private static <T extends Throwable> T trimStackTrace(T throwable) {
      return Intrinsics.sanitizeStackTrace(throwable, CastChecksKt.class.getName());
   }

   public static boolean isIterableLike(Object obj) {
      return obj instanceof Iterable && (!(obj instanceof MappedMarker) || obj instanceof MutableIterableImpl);
   }

   public static Map.Entry castMapEntry(Object obj) {
      try {
         return (Map.Entry)obj;
      } catch (ClassCastException e) {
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
      if (obj instanceof MappedMarker && !(obj instanceof MutableListImpl)) {
         throwClassCast(message);
      }

      return castList(obj);
   }

   public static Object checkFunctionArity(Object obj, int arity) {
      if (obj != null && !isFunctionOfArity(obj, arity)) {
         throwCastError(obj, "kotlin.jvm.functions.Function" + arity);
      }

      return obj;
   }

   public static java.util.ListIterator castMutableListIterator(Object obj) {
      if (obj instanceof MappedMarker && !(obj instanceof MutableListIteratorImpl)) {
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
      if (obj instanceof MappedMarker && !(obj instanceof MutableIterableImpl)) {
         throwClassCast(message);
      }

      return castIterable(obj);
   }

   public static Map.Entry checkMapEntry(Object obj, String message) {
      if (obj instanceof MappedMarker && !(obj instanceof MutableEntryImpl)) {
         throwClassCast(message);
      }

      return castMapEntry(obj);
   }

   public static Map checkMap(Object obj, String message) {
      if (obj instanceof MappedMarker && !(obj instanceof MutableMapImpl)) {
         throwClassCast(message);
      }

      return castMap(obj);
   }

   public static boolean isCollectionLike(Object obj) {
      return obj instanceof Collection && (!(obj instanceof MappedMarker) || obj instanceof MutableCollectionImpl);
   }

   public static ListIterator castListIterator(Object obj) {
      try {
         return (ListIterator)obj;
      } catch (ClassCastException e) {
         throw wrapClassCast(e);
      }
   }

   public static boolean isMapEntryLike(Object obj) {
      return obj instanceof Map.Entry && (!(obj instanceof MappedMarker) || obj instanceof MutableEntryImpl);
   }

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
      if (obj instanceof MappedMarker && !(obj instanceof MutableSetImpl)) {
         throwCastError(obj, "kotlin.collections.MutableSet");
      }

      return castSet(obj);
   }

   public static Object checkFunctionArityOrNull(Object obj, int arity, String message) {
      if (obj != null && !isFunctionOfArity(obj, arity)) {
         throwClassCast(message);
      }

      return obj;
   }

   public static Iterator castMutableIterator(Object obj) {
      if (obj instanceof MappedMarker && !(obj instanceof MutableIteratorImpl)) {
         throwCastError(obj, "kotlin.collections.MutableIterator");
      }

      return castIterator(obj);
   }

   public static Map castMutableMap(Object obj) {
      if (obj instanceof MappedMarker && !(obj instanceof MutableMapImpl)) {
         throwCastError(obj, "kotlin.collections.MutableMap");
      }

      return castMap(obj);
   }

   public static int getFunctionArity(Object obj) {
      if (obj instanceof ArityFunction) {
         return ((ArityFunction)obj).getArity();
      } else if (obj instanceof Function0) {
         return 0;
      } else if (obj instanceof OneArgCallback) {
         return 1;
      } else if (obj instanceof TwoArgCallback) {
         return 2;
      } else if (obj instanceof Callback32) {
         return 3;
      } else if (obj instanceof Function4Impl) {
         return 4;
      } else if (obj instanceof Function5Impl) {
         return 5;
      } else if (obj instanceof Function6Impl) {
         return 6;
      } else if (obj instanceof Function7Impl) {
         return 7;
      } else if (obj instanceof Function8Impl) {
         return 8;
      } else if (obj instanceof Function9Impl) {
         return 9;
      } else if (obj instanceof Function10Impl) {
         return 10;
      } else if (obj instanceof Function11Impl) {
         return 11;
      } else if (obj instanceof Function12Impl) {
         return 12;
      } else if (obj instanceof Function13Impl) {
         return 13;
      } else if (obj instanceof Function14Impl) {
         return 14;
      } else if (obj instanceof Function15Impl) {
         return 15;
      } else if (obj instanceof Function16Impl) {
         return 16;
      } else if (obj instanceof Function17Impl) {
         return 17;
      } else if (obj instanceof Function18Impl) {
         return 18;
      } else if (obj instanceof Function19Impl) {
         return 19;
      } else if (obj instanceof Function20Impl) {
         return 20;
      } else if (obj instanceof Function21Impl) {
         return 21;
      } else {
         return obj instanceof Function22Impl ? 22 : -1;
      }
   }

   public static Map.Entry castMutableMapEntry(Object obj) {
      if (obj instanceof MappedMarker && !(obj instanceof MutableEntryImpl)) {
         throwCastError(obj, "kotlin.collections.MutableMap.MutableEntry");
      }

      return castMapEntry(obj);
   }

   public static boolean isMapLike(Object obj) {
      return obj instanceof Map && (!(obj instanceof MappedMarker) || obj instanceof MutableMapImpl);
   }

   public static Collection castCollection(Object obj) {
      try {
         return (Collection)obj;
      } catch (ClassCastException e) {
         throw wrapClassCast(e);
      }
   }

   public static boolean isSetLike(Object obj) {
      return obj instanceof Set && (!(obj instanceof MappedMarker) || obj instanceof MutableSetImpl);
   }

   public static Map castMap(Object obj) {
      try {
         return (Map)obj;
      } catch (ClassCastException e) {
         throw wrapClassCast(e);
      }
   }

   public static Iterable castMutableIterable(Object obj) {
      if (obj instanceof MappedMarker && !(obj instanceof MutableIterableImpl)) {
         throwCastError(obj, "kotlin.collections.MutableIterable");
      }

      return castIterable(obj);
   }

   public static ClassCastException wrapClassCast(ClassCastException e) {
      throw trimStackTrace(e);
   }

   public static java.util.Collection checkCollection(Object obj, String message) {
      if (obj instanceof MappedMarker && !(obj instanceof MutableCollectionImpl)) {
         throwClassCast(message);
      }

      return castCollection(obj);
   }

   public static boolean isListLike(Object obj) {
      return obj instanceof List && (!(obj instanceof MappedMarker) || obj instanceof MutableListImpl);
   }

   public static Iterable castIterable(Object obj) {
      try {
         return (Iterable)obj;
      } catch (ClassCastException e) {
         throw wrapClassCast(e);
      }
   }

   public static List castMutableList(Object obj) {
      if (obj instanceof MappedMarker && !(obj instanceof MutableListImpl)) {
         throwCastError(obj, "kotlin.collections.MutableList");
      }

      return castList(obj);
   }

   public static boolean isIteratorLike(Object obj) {
      return obj instanceof Iterator && (!(obj instanceof MappedMarker) || obj instanceof MutableIteratorImpl);
   }

   public static void throwClassCast(String message) {
      throw wrapClassCast(new ClassCastException(message));
   }
}
