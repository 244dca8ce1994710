/*
 * Sets whether the uninstaller's Next button is enabled. It is enabled only when the variables
 * projectsExported, extensionsBackedUp and settingsNoted are all true.
 */
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.UninstallerScreen;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_6 extends Script
{
  private static final long serialVersionUID = 1L;

  private void eval(com.install4j.api.context.UninstallerContext context, com.install4j.api.screens.UninstallerScreen screen, com.install4j.api.formcomponents.FormEnvironment formEnvironment)
    throws Exception
  {
    // Saving the form components first writes their current values into the variables, so the
    // check below does not read values from before the last edit.
    formEnvironment.saveFormComponents();
    boolean nextEnabled = context.getBooleanVariable("projectsExported") &&
        context.getBooleanVariable("extensionsBackedUp") && context.getBooleanVariable("settingsNoted");
    context.getWizardContext().setNextButtonEnabled(nextEnabled);
  }

  protected Object evaluate(Object[] arguments)
    throws Exception
  {
    eval((UninstallerContext) arguments[0], (UninstallerScreen) arguments[1], (FormEnvironment) arguments[2]);
    return null;
  }
}
