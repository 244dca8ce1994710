// A plain stand-in for the installer and uninstaller that install4j builds, which no registry serves.
// It does the host's part only: it hands the scripts a context, screen and form backed by real state,
// and calls them through the real runtime's Script.evaluate, as install4j does.
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.context.WizardContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.api.screens.UninstallerScreen;
import com.install4j.runtime.installer.helper.InstallerUtil;
import com.install4j.runtime.installer.helper.Script;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Wizard
{
  private static final List<String> BOXES = List.of("projectsExported", "extensionsBackedUp", "settingsNoted");

  private File installationDirectory;
  private final Map<String, Boolean> variables = new HashMap<>();
  private final Map<String, Boolean> onScreen = new HashMap<>();
  private boolean nextEnabled;

  public static void main(String[] args)
    throws Exception
  {
    // Console mode makes the real Util.showMessage print instead of opening a dialog.
    InstallerUtil.setConsole(true);
    Wizard wizard = new Wizard();
    if (args.length == 2 && args[0].equals("install")) {
      wizard.install(args[1]);
    }
    else if (args.length > 0 && args[0].equals("uninstall")) {
      wizard.uninstall(Arrays.copyOfRange(args, 1, args.length));
    }
    else {
      System.out.println("usage: Wizard install DIR | Wizard uninstall [" + String.join("|", BOXES) + "]...");
    }
  }

  private void install(String directory)
    throws Exception
  {
    installationDirectory = new File(directory);
    Object valid = new I4jScript_Internal_3().evaluate(proxy(InstallerContext.class), proxy(InstallerScreen.class), new Object[0]);
    System.out.println((Boolean.TRUE.equals(valid) ? "accepted: " : "refused: ") + directory);
  }

  private void uninstall(String[] clicks)
    throws Exception
  {
    UninstallerContext context = proxy(UninstallerContext.class);
    FormEnvironment form = proxy(FormEnvironment.class);
    Script[] changeScripts = {new I4jScript_Internal_7(), new I4jScript_Internal_8(), new I4jScript_Internal_9()};
    for (String box : BOXES) {
      onScreen.put(box, false);
    }
    new I4jScript_Internal_6().evaluate(context, proxy(UninstallerScreen.class), new Object[] {form});
    System.out.println("Next enabled: " + nextEnabled);
    for (String box : clicks) {
      int index = BOXES.indexOf(box);
      if (index < 0) {
        System.out.println("unknown box " + box + ": choose " + String.join(", ", BOXES));
        return;
      }
      boolean checked = !onScreen.get(box);
      onScreen.put(box, checked);
      changeScripts[index].evaluate(context, proxy(FormComponent.class), new Object[] {form, checked});
      System.out.println(box + (checked ? " checked" : " unchecked") + ", Next enabled: " + nextEnabled);
    }
  }

  // Every stand-in object answers the few members the scripts call, from this wizard's state.
  private <T> T proxy(Class<T> type)
  {
    // Any member other than the five named below throws UnsupportedOperationException here,
    // whereas install4j's real context, screen and form objects implement their whole interfaces.
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
      switch (method.getName()) {
        case "getInstallationDirectory":
          return installationDirectory;
        case "getBooleanVariable":
          return Boolean.TRUE.equals(variables.get(args[0]));
        case "getWizardContext":
          return proxy(WizardContext.class);
        case "setNextButtonEnabled":
          nextEnabled = (Boolean) args[0];
          return null;
        case "saveFormComponents":
          variables.putAll(onScreen);
          return true;
        default:
          throw new UnsupportedOperationException(type.getSimpleName() + "." + method.getName());
      }
    }));
  }
}
