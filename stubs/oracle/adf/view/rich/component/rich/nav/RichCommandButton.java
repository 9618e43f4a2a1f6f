/* Stand-in for the ADF framework, no part of this module: a command button. */
package oracle.adf.view.rich.component.rich.nav;

import org.apache.myfaces.trinidad.component.UIXCommand;

public class RichCommandButton extends UIXCommand {
}
