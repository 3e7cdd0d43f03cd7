/*
 * Registers an application object holding the two nested codecs as a singleton, so the CodecLookup
 * bean the context then hands out is built from them. The main method looks up the encoder by the
 * exact name given first and prints the second argument encoded. The application object is
 * registered before the first CodecLookup request, because the lookup is made from it.
 */
package example;

import grails.core.GrailsApplication;

import io.micronaut.context.BeanContext;
import io.micronaut.context.DefaultBeanContext;

import java.nio.charset.StandardCharsets;

import org.syvarel.encoder.CodecLookup;
import org.syvarel.encoder.Encoder;

/**
 * Does the host's part: starts a bean context with the application's codecs and encodes
 * VALUE with the codec named CODEC. Arguments: CODEC VALUE.
 */
public class CodecsExample {

    public static void main(String[] args) {
        BeanContext context = new DefaultBeanContext().start();
        context.registerSingleton(new GrailsApplication(HTML.class, Base64.class));
        Encoder encoder = context.getBean(CodecLookup.class).lookupEncoder(args[0]);
        if (encoder == null) {
            System.err.println("No codec is named " + args[0]);
            System.exit(1);
        }
        System.out.println(encoder.encode(args[1]));
        context.stop();
    }

    public static class HTML implements Encoder {
        @Override
        public String getCodecName() {
            return "HTML";
        }

        @Override
        public Object encode(Object o) {
            // The ampersand is replaced first so entities made later are not escaped again. For
            // example, "<" becomes "&lt;" and not "&amp;lt;".
            return o.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        }
    }

    public static class Base64 implements Encoder {
        @Override
        public String getCodecName() {
            return "Base64";
        }

        @Override
        public Object encode(Object o) {
            // Encodes the UTF-8 bytes of the text, so "hi" prints "aGk=".
            return java.util.Base64.getEncoder().encodeToString(o.toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
