/*
 * Sends a map of string pairs as a URL-encoded form body and logs each line of the response.
 * postForm opens the connection through openTrustedConnection, which installs a new SSL socket
 * factory on HTTPS connections and sets both timeouts. It then builds the key=value pairs, writes
 * them and reads the reply to its end. Nothing is returned, and failures surface as the declared
 * exceptions.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class FormPoster
{
    private static final String TAG = StringDecoder.decode( new byte[]  {  }  ,new byte[]  {  } );

    /**
     * Used for both connecting and reading, so each phase can wait up to 3 seconds.
     */
    private static final int TIMEOUT_MS = 3000;

    private static URLConnection openTrustedConnection(URL url)
            throws IOException, NoSuchAlgorithmException, KeyManagementException
    {
        // Connections that are not HTTPS get only the timeouts.
        URLConnection conn = url.openConnection();
        if (conn instanceof HttpsURLConnection)
        {
            SSLContext sslContext = SSLContext.getInstance( StringDecoder.decode( new byte[]  {  }  ,new byte[]  {  }  ) );
            // null trust managers select the platform's default certificate validation
            sslContext.init( new KeyManager[0], null, new SecureRandom() );
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            HttpsURLConnection httpsConnection = (HttpsURLConnection) conn;
            httpsConnection.setSSLSocketFactory( socketFactory );
        }
        conn.setConnectTimeout( TIMEOUT_MS );
        conn.setReadTimeout( TIMEOUT_MS );
        return conn;
    }

    public static void postForm(Map<?, ?> formData, URL url)
            throws UnsupportedEncodingException, IOException, KeyManagementException,
            NoSuchAlgorithmException
    {
        URLConnection conn = openTrustedConnection( url );
        StringBuilder builder = new StringBuilder();
        // Keys and values are cast to String, so any other type throws ClassCastException.
        Iterator<?> keys = formData.keySet().iterator();
        while (keys.hasNext())
        {
            // The separator goes before every pair but the first: a map of a=1 and b=2 yields
            // a=1&b=2, in the map's key iteration order.
            if (builder.length() != 0)
            {
                builder.append( '&' );
            }
            String key = (String) keys.next();
            // Key and value are both percent-encoded with the charset name returned by
            // StringDecoder.
            builder.append( URLEncoder.encode( key, StringDecoder.decode( new byte[]  {  }  ,new byte[]  {  } ) ) );
            builder.append( '=' );
            builder.append( URLEncoder.encode( (String) formData.get( key ),
                    StringDecoder.decode( new byte[]  {  }  ,new byte[]  {  } ) ) );
        }
        // Must be set before getOutputStream, which otherwise refuses to give an output stream.
        conn.setDoOutput( true );
        // The writer uses the platform default charset; the body is already URL-encoded and so
        // holds only ASCII.
        OutputStreamWriter writer = new OutputStreamWriter( conn.getOutputStream() );
        AppLogger.logDebug( TAG, StringDecoder.decode( new byte[]  {  }  ,new byte[]  {  } ) );
        writer.write( builder.toString() );
        writer.flush();
        writer.close();
        AppLogger.logDebug( TAG, StringDecoder.decode( new byte[]  {  }  ,new byte[]  {  } ) );
        // Reading the input stream completes the request; each response line is logged and
        // otherwise discarded.
        BufferedReader reader = new BufferedReader( new InputStreamReader( conn.getInputStream() ) );
        String line;
        while ((line = reader.readLine()) != null)
        {
            AppLogger.logDebug( TAG, line );
        }
        reader.close();
    }
}
