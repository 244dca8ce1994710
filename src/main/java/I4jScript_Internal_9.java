/*
 * Saves the form's values into their variables, then enables the uninstaller's Next button only if
 * projectsExported, extensionsBackedUp and settingsNoted are all true, and disables it otherwise.
 */
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_9 extends Script
{
  private static final long serialVersionUID = 1L;

  private void eval(com.install4j.api.context.UninstallerContext context, com.install4j.api.formcomponents.FormComponent component, com.install4j.api.formcomponents.FormEnvironment formEnvironment, boolean newValue)
    throws Exception
  {
    // This must come before the variable reads, because otherwise the check would use the values
    // from the last save.
    formEnvironment.saveFormComponents();
    boolean nextEnabled = context.getBooleanVariable("projectsExported") &&
        context.getBooleanVariable("extensionsBackedUp") && context.getBooleanVariable("settingsNoted");
    // Passing false here disables Next again if any confirmation was cleared.
    context.getWizardContext().setNextButtonEnabled(nextEnabled);
  }

  protected Object evaluate(Object[] arguments)
    throws Exception
  {
    eval((UninstallerContext) arguments[0], (FormComponent) arguments[1], (FormEnvironment) arguments[2], (Boolean) arguments[3]);
    return null;
  }
}
