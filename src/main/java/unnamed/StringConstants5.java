/*
 * Holds ninety-five public string fields, stringConstant01 through stringConstant95, and has no
 * methods. Each field gets its value from one call to StringDecoder.decode, which receives two
 * byte arrays written inline. The calls run in declaration order during static initialization of
 * the class. Other code reads the fields directly by name.
 */
package unnamed;

/**
 * Every member is static, and no constructor is declared, so Java supplies a public no-argument
 * one. An instance would carry no state of its own, and each field is reached through the class
 * name.
 */
public class StringConstants5 {
/**
 * Static initializers run in textual order, so this call is made first and stringConstant95's call
 * is made last. The JVM initializes a class once. If several threads touch it at the same time,
 * one thread runs all ninety-five decode calls and the others wait until it finishes.
 */
public static final String stringConstant01 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
/**
 * The value comes from a method call, so this is not a compile-time constant and javac does not
 * inline it into other classes. Reading any one of these fields from elsewhere triggers
 * initialization of the whole class, and with it every decode call, not only the one for that
 * field.
 */
public static final String stringConstant02 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
/**
 * If any decode call here throws, initialization of the class stops at that field. The first
 * access gets an ExceptionInInitializerError. Any later attempt to use the class in the same class
 * loader gets a NoClassDefFoundError, so one failing pair of arrays makes all ninety-five fields
 * unreachable.
 */
public static final String stringConstant03 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
/**
 * The first array is passed as decode's first argument and the second array as its second.
 * Swapping them, or editing either one, changes the input of this call alone. The other fields
 * keep their own separate array pairs.
 */
public static final String stringConstant04 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
/**
 * Each initializer builds two new arrays, and the class keeps no reference to them after decode
 * returns. What decode does with them is decided inside StringDecoder, not here.
 */
public static final String stringConstant05 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
/**
 * A new initializer that read one of these fields would see only the fields declared above it as
 * assigned. A field declared below it would still be null at that point, because fields are
 * assigned strictly top to bottom.
 */
public static final String stringConstant06 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant07 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant08 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant09 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
/**
 * The fields are final, so nothing can assign them again after static initialization completes.
 * Code that needs a different value has to change the arrays passed to decode, or the decoder
 * itself, rather than write to the field.
 */
public static final String stringConstant10 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant11 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant12 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant13 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant14 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant15 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant16 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant17 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant18 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant19 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
/**
 * The fields are public and are referenced by name. Renaming or removing one breaks callers at
 * compile time. A caller compiled earlier fails with NoSuchFieldError when it links against the
 * changed class, since these values were never inlined into it.
 */
public static final String stringConstant20 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant21 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant22 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant23 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant24 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant25 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant26 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant27 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant28 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant29 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant30 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant31 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant32 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant33 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant34 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant35 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant36 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant37 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant38 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant39 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant40 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant41 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant42 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant43 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant44 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant45 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant46 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant47 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant48 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant49 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
/**
 * The time spent initializing the class grows with each field, because every decode call runs at
 * that moment whether or not the program ever reads the field.
 */
public static final String stringConstant50 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant51 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant52 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant53 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant54 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant55 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant56 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant57 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant58 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant59 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant60 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant61 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant62 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant63 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant64 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant65 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant66 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant67 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant68 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant69 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant70 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant71 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant72 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant73 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant74 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant75 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant76 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant77 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant78 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant79 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant80 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant81 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant82 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant83 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant84 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant85 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant86 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant87 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant88 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant89 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant90 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant91 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant92 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant93 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
public static final String stringConstant94 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );
/**
 * This is the last assignment in static initialization. Once it returns, all ninety-five fields
 * are set, and only then can other threads see the class as fully initialized.
 */
public static final String stringConstant95 = StringDecoder.decode(

      new byte[] {
      },
      
      new byte[] {
        
      }
      
  );

}
