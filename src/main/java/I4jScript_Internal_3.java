/*
 * Warns with a message dialog when the chosen installation directory already has entries, then
 * returns true so the wizard continues either way.
 */
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_3 extends Script
{
  private static final long serialVersionUID = 1L;

  private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.screens.InstallerScreen screen)
    throws Exception
  {
    String message = "The Directory you have choosen is not empty.\n" +
                       "\n"+
                      "You may continue with the installation, but may get unexpected results.\n"+
                       "";

    // File.list() gives null for a path that is not a readable directory and an empty array for an
    // empty one; both skip the warning.
    String[] installed_files =    context.getInstallationDirectory().list();
    
    
    if (installed_files!=null && installed_files.length > 0 )  
   	Util.showMessage(message, 1);

    return true;
  }

  protected Object evaluate(Object[] arguments)
    throws Exception
    {
      // The arguments must be the context and then the screen; the boolean result is boxed for the
      // caller.
      return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallerScreen) arguments[1]));
    }
}
