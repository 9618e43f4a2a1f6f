/* Stand-in for the ADF framework, no part of this module: the client interface of a module. */
package oracle.jbo;

public interface ApplicationModule {
}
