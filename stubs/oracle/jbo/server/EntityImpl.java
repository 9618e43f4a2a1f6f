/* Stand-in for the ADF framework, no part of this module: an entity behind a view row. */
package oracle.jbo.server;

public class EntityImpl {
}
