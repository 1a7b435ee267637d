/*
 * Prints the usage text for every command through DisplayControl, taking option and group names
 * from CommandAnalyzer constants so the printed names are the parser's own. The two copy-group
 * names are not constants here, so they are loaded from the product messages before anything is
 * printed. All four storage commands share one common suffix with the address, login and proxy
 * options, and export data adds its output, range, group and option switches on indented
 * continuation lines.
 */
package com.elbelio.exporttool.cli.help;

import com.elbelio.exporttool.Display.DisplayControl;
import com.elbelio.exporttool.cli.command.CommandAnalyzer;
import com.elbelio.exporttool.product.ProductMessageManager;

/**
 * Prints the usage of each command and option that CommandAnalyzer accepts.
 */
public class HelpManager {

	public void showHelp() {
		// The TrueCopy and UR group names come from the product messages, which the help path
		// does not load otherwise.
		ProductMessageManager.getInstance().init();
		// A message may hold several names joined by commas; the replace calls below add a space
		// after each comma to match the rest of the group list.
		String tcGroup = ProductMessageManager.getInstance().getMessage("CMD_OPTION_GROUP_TC");
		String urGroup = ProductMessageManager.getInstance().getMessage("CMD_OPTION_GROUP_UR");

		// The shared tail is built once. The address option is required and the login option is
		// optional. The proxy option needs a host and port, takes an optional user, and takes a
		// password only after a user.
		String common = CommandAnalyzer.CMD_OPTION_IP + " <storage IP address>"
				+ " [" + CommandAnalyzer.CMD_OPTION_LOGIN + " <user ID> <password>]"
				+ " [" + CommandAnalyzer.CMD_OPTION_PROXY + " <proxy host> <proxy port> [<proxy user ID> [<proxy password>]]]";

		DisplayControl.outputMessage("Usage:");
		DisplayControl.outputMessage("  help");
		DisplayControl.outputMessage("      Shows this help.");
		DisplayControl.outputMessage("  show interval " + common);
		DisplayControl.outputMessage("      Shows the sampling interval of the storage system.");
		DisplayControl.outputMessage("  set interval " + CommandAnalyzer.CMD_OPTION_INTERVAL + " <minutes> " + common);
		DisplayControl.outputMessage("      Sets the sampling interval: 5, 10, 15, ... 60 minutes.");
		DisplayControl.outputMessage("  show range " + common);
		DisplayControl.outputMessage("      Lists the times of the plots the storage system holds.");
		DisplayControl.outputMessage("  export data " + common);
		// The export command's options run over two extra lines, indented to sit under the
		// command.
		DisplayControl.outputMessage("              [" + CommandAnalyzer.CMD_OPTION_OUTPATH + " <output folder>]"
				+ " [" + CommandAnalyzer.CMD_OPTION_RANGE + " <yyyyMMddHHmm>:<yyyyMMddHHmm>]");
		DisplayControl.outputMessage("              [" + CommandAnalyzer.CMD_OPTION_GROUP + " <group> ...]"
				+ " [" + CommandAnalyzer.CMD_OPTION_OPTION + " <option> ...]");
		DisplayControl.outputMessage("      Exports the performance data as CSV files per group (default output folder ./out).");
		// The built-in group constants come first, then the message-loaded names. With no group
		// option every group is exported.
		DisplayControl.outputMessage("      <group>  : " + CommandAnalyzer.CMD_OPTION_GROUP_MP
				+ ", " + CommandAnalyzer.CMD_OPTION_GROUP_CACHE
				+ ", " + CommandAnalyzer.CMD_OPTION_GROUP_PARITYGROUP
				+ ", " + CommandAnalyzer.CMD_OPTION_GROUP_LDEV
				+ ", " + CommandAnalyzer.CMD_OPTION_GROUP_LU
				+ ", " + CommandAnalyzer.CMD_OPTION_GROUP_PORT
				+ ", " + CommandAnalyzer.CMD_OPTION_GROUP_PORTERROR
				+ ", " + CommandAnalyzer.CMD_OPTION_GROUP_LOGINWWN
				+ ", " + CommandAnalyzer.CMD_OPTION_GROUP_BACKENDPORT
				+ ", " + tcGroup.replace(",", ", ") + ", " + urGroup.replace(",", ", ") + " (default: all groups)");
		DisplayControl.outputMessage("      <option> : ask or clear (default clear), compress or nocompress (default compress)");
		// Explains why the login option is bracketed everywhere: leaving it out makes the tool
		// prompt for the credentials.
		DisplayControl.outputMessage("Without " + CommandAnalyzer.CMD_OPTION_LOGIN + ", the user ID and password are asked for.");
	}
}
