/* Stand-in for the ADF framework, no part of this module: a command button of a toolbar. */
package oracle.adf.view.rich.component.rich.nav;

import org.apache.myfaces.trinidad.component.UIXCommand;

public class RichCommandToolbarButton extends UIXCommand {
}
