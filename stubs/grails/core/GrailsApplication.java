/*
 * Stand-in for the host's application object. The host program that loads this plug-in is not
 * rebuilt here: this class only holds the application's classes, handed in by whoever builds it.
 */
package grails.core;

/**
 * Grails makes this type an interface; here it is a class.
 */
public class GrailsApplication {
    private final Class<?>[] allClasses;

    public GrailsApplication(Class<?>... allClasses) {
        this.allClasses = allClasses;
    }

    public Class<?>[] getAllClasses() {
        return allClasses;
    }
}
