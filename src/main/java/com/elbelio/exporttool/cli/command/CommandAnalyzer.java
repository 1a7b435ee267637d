/*
 * Turns command-line tokens into validated settings for a storage-performance export tool, held in
 * one shared instance that callers read through getters. analyzeFunc must run first: it reads the
 * first one or two tokens and records the function type. analyzeOption then groups the remaining
 * "-name value..." tokens into a map. It validates the connection options common to every
 * function, prompting on the console for missing credentials, and dispatches on the recorded
 * function type to check that function's own options. Each failed check prints a message and the
 * public entry points return 2, while success returns 0.
 */
package com.elbelio.exporttool.cli.command;

import com.elbelio.exporttool.Display.DisplayControl;
import com.elbelio.exporttool.agent.executer.param.ExportDataExecParamInfo;
import com.elbelio.exporttool.logger.ExpLogger;
import com.elbelio.exporttool.message.Message;
import com.elbelio.exporttool.product.ProductMessageManager;

import java.io.Console;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CommandAnalyzer {

	/**
	 * Function selected by analyzeFunc; None remains until a command is recognised, and
	 * analyzeOption and traceCommandParam switch on it.
	 */
	public enum FuncType {
		None, ShowInterval, SetInterval, ShowRange, ExportData, Help
	}

	/**
	 * Function names are matched against the first two tokens joined together, so "show interval"
	 * becomes "showinterval".
	 */
	public static final String CMD_SHOW_INTERVAL = "showinterval";
	public static final String CMD_SET_INTERVAL = "setinterval";
	public static final String CMD_SHOW_RANGE = "showrange";
	public static final String CMD_EXPORT_DATA = "exportdata";
	public static final String CMD_HELP = "help";

	/**
	 * Any token starting with this prefix starts a new option, and every token up to the next such
	 * token is one of its values.
	 */
	public static final String CMD_OPTION_IDENTIFIER = "-";
	public static final String CMD_OPTION_IP = "-ip";
	public static final String CMD_OPTION_LOGIN = "-login";
	public static final String CMD_OPTION_PROXY = "-proxy";
	public static final String CMD_OPTION_INTERVAL = "-interval";
	public static final String CMD_OPTION_OUTPATH = "-outpath";
	public static final String CMD_OPTION_RANGE = "-range";
	public static final String CMD_OPTION_GROUP = "-group";
	public static final String CMD_OPTION_OPTION = "-option";

	/**
	 * User-facing group names, matched case-insensitively in setGroup; the TrueCopy and UR groups
	 * are instead named by product messages.
	 */
	public static final String CMD_OPTION_GROUP_MP = "MP";
	public static final String CMD_OPTION_GROUP_CACHE = "Cache";
	public static final String CMD_OPTION_GROUP_PARITYGROUP = "ParityGroup";
	public static final String CMD_OPTION_GROUP_LDEV = "LDEV";
	public static final String CMD_OPTION_GROUP_LU = "LU";
	public static final String CMD_OPTION_GROUP_PORT = "Port";
	public static final String CMD_OPTION_GROUP_PORTERROR = "PortError";
	public static final String CMD_OPTION_GROUP_LOGINWWN = "LoginWWN";
	public static final String CMD_OPTION_GROUP_BACKENDPORT = "BackendPort";

	private String cmd_value_host = null;
	private String cmd_value_userid = null;
	private String cmd_value_password = null;

	private String cmd_value_proxy_host = null;
	private int cmd_value_proxy_port = -1;
	private String cmd_value_proxy_userid = null;
	private String cmd_value_proxy_password = null;

	private int cmd_value_interval = -1;

	/**
	 * Defaults apply when an option is omitted; an interval of -1 and null times mean "not given".
	 */
	private String cmd_value_outpath = "./out";
	private String cmd_value_start_time = null;
	private String cmd_value_end_time = null;

	/**
	 * Default is all eleven metrics groups, so an export without -group covers everything;
	 * setGroup replaces this list rather than editing it.
	 */
	private List<ExportDataExecParamInfo.MetricsGroup> cmd_value_group = new ArrayList<ExportDataExecParamInfo.MetricsGroup>() {
		{
			add(ExportDataExecParamInfo.MetricsGroup.MP);
			add(ExportDataExecParamInfo.MetricsGroup.Cache);
			add(ExportDataExecParamInfo.MetricsGroup.ParityGroup);
			add(ExportDataExecParamInfo.MetricsGroup.LDEV);
			add(ExportDataExecParamInfo.MetricsGroup.LU);
			add(ExportDataExecParamInfo.MetricsGroup.Port);
			add(ExportDataExecParamInfo.MetricsGroup.PortError);
			add(ExportDataExecParamInfo.MetricsGroup.LoginWWN);
			add(ExportDataExecParamInfo.MetricsGroup.BackendPort);
			add(ExportDataExecParamInfo.MetricsGroup.TrueCopy);
			add(ExportDataExecParamInfo.MetricsGroup.UR);
		}
	};

	/**
	 * Export option flags, defaulting to "clear" (ask false) and "compress" (compress true);
	 * setOption may overwrite either one independently.
	 */
	private Boolean cmd_value_is_ask = false;

	private Boolean cmd_value_is_compress = true;

	public FuncType funcType = FuncType.None;

	/**
	 * Eagerly created single instance; all parsed values live here, so a second parse overwrites
	 * fields the first one set.
	 */
	private static CommandAnalyzer commandAnalyzer = new CommandAnalyzer();

	private CommandAnalyzer() {
	}

	public static CommandAnalyzer getInstance() {
		return commandAnalyzer;
	}

	/**
	 * Recognises the function from the leading tokens and stores it; returns 0 on success or 2
	 * after printing an error. A lone token is only valid as "help". Otherwise only the first two
	 * tokens are joined, so ["Export","Data", ...] gives "ExportData", which matches
	 * case-insensitively. Tokens after the second are left for analyzeOption.
	 */
	public int analyzeFunc(String[] cmdParams) {

		if (cmdParams.length < 1) {
			DisplayControl.outputMessage(Message.CLI_ERROR_2000);
			return 2;
		}

		if (cmdParams.length == 1) {

			if (!cmdParams[0].equalsIgnoreCase(CommandAnalyzer.CMD_HELP)) {
				DisplayControl.outputMessage(Message.CLI_ERROR_2001);
				return 2;
			}
			else {
				setFuncType(FuncType.Help);
			}
		}
		else {

			String cmd = cmdParams[0] + cmdParams[1];

			if (cmd.equalsIgnoreCase(CommandAnalyzer.CMD_SHOW_INTERVAL)) {
				setFuncType(FuncType.ShowInterval);
			}
			else if (cmd.equalsIgnoreCase(CommandAnalyzer.CMD_SET_INTERVAL)) {
				setFuncType(FuncType.SetInterval);
			}
			else if (cmd.equalsIgnoreCase(CommandAnalyzer.CMD_SHOW_RANGE)) {
				setFuncType(FuncType.ShowRange);
			}
			else if (cmd.equalsIgnoreCase(CommandAnalyzer.CMD_EXPORT_DATA)) {
				setFuncType(FuncType.ExportData);
			}
			else {
				DisplayControl.outputMessage(Message.CLI_ERROR_2001);
				return 2;
			}
		}

		return 0;
	}

	/**
	 * Parses options starting at index 2, past the two command tokens, then validates them;
	 * returns 2 if any validator threw, else 0. Needs analyzeFunc to have set funcType first.
	 */
	public int analyzeOption(String[] cmdParams) {

		HashMap<String, List<String>> options = new HashMap<String, List<String>>();

		String optionName = "";
		List<String> optionValues = new ArrayList<String>();
		for (int i = 2; i < cmdParams.length; i++) {

			// Names are lowercased so lookups against the lowercase constants are
			// case-insensitive; values keep their case.
			if (cmdParams[i].startsWith(CommandAnalyzer.CMD_OPTION_IDENTIFIER)) {
				optionName = cmdParams[i].toLowerCase();
			}
			else {
				optionValues.add(cmdParams[i]);
			}

			// Closes the current group at the last token or just before the next option name;
			// short-circuiting keeps i + 1 in bounds. Example: "-ip host1 -login u p" yields
			// {"-ip":[host1], "-login":[u,p]}. Values before any option go under "", an option
			// with no values maps to an empty list, and a repeated option replaces its earlier
			// values.
			if (i == cmdParams.length - 1 || cmdParams[i + 1].startsWith(CommandAnalyzer.CMD_OPTION_IDENTIFIER)) {
				options.put(optionName, optionValues);
				optionName = "";
				optionValues = new ArrayList<String>();
			}
		}

		try {

			// Common options are checked first and removed from the map, so each function
			// validator sees only the leftovers and can reject anything unexpected.
			this.setCommonOption(options);

			switch (this.getFuncType()) {
			case ShowInterval:
				this.setShowIntervalOption(options);
				break;
			case SetInterval:
				this.setSetIntervalOption(options);
				break;
			case ShowRange:
				this.setShowRangeOption(options);
				break;
			case ExportData:
				this.setExportDataOption(options);
				break;
			default:
				break;
			}
		}
		catch (IllegalArgumentException e) {
			return 2;
		}

		return 0;
	}

	/**
	 * Requires -ip with exactly one value, accepts optional -login (user, password) and -proxy
	 * (host, port[, user[, password]]), and removes each option it consumed. Without -login, the
	 * storage credentials are read from the console.
	 */
	private void setCommonOption(HashMap<String, List<String>> options) {

		List<String> value;
		if ((value = options.get(CommandAnalyzer.CMD_OPTION_IP)) != null) {

			if (value.size() == 1) {
				this.setHost(value.get(0));
				options.remove(CommandAnalyzer.CMD_OPTION_IP);
			}
			else {
				DisplayControl.outputMessageWithLog(Message.CLI_ERROR_2051);
				throw new IllegalArgumentException();
			}
		}
		else {
			DisplayControl.outputMessageWithLog(Message.CLI_ERROR_2050);
			throw new IllegalArgumentException();
		}

		Boolean askLoginInfo = false;
		Boolean askProxyLoginInfo = false;

		// A missing -login is not an error; it triggers the interactive prompt below instead.
		if ((value = options.get(CommandAnalyzer.CMD_OPTION_LOGIN)) == null) {
			askLoginInfo = true;
		}
		else {
			if (value.size() == 2) {
				this.setUserId(value.get(0));
				this.setPassword(value.get(1));
				options.remove(CommandAnalyzer.CMD_OPTION_LOGIN);
			}
			else {
				DisplayControl.outputMessageWithLog(Message.CLI_ERROR_2053);
				throw new IllegalArgumentException();
			}
		}

		// With two proxy values the proxy credentials are prompted for, but only when storage
		// login is also being prompted for. Three values leave the proxy password null and four
		// set both.
		if ((value = options.get(CommandAnalyzer.CMD_OPTION_PROXY)) != null) {

			if (value.size() == 2) {
				this.setProxyHost(value.get(0));
				this.setProxyPort(value.get(1));

				if (askLoginInfo) {
					askProxyLoginInfo = true;
				}
			}
			else if (value.size() == 3) {
				this.setProxyHost(value.get(0));
				this.setProxyPort(value.get(1));
				this.setProxyUserId(value.get(2));
			}
			else if (value.size() == 4) {
				this.setProxyHost(value.get(0));
				this.setProxyPort(value.get(1));
				this.setProxyUserId(value.get(2));
				this.setProxyPassword(value.get(3));
			}
			else {
				DisplayControl.outputMessageWithLog(Message.CLI_ERROR_2054);
				throw new IllegalArgumentException();
			}
			options.remove(CommandAnalyzer.CMD_OPTION_PROXY);
		}

		// Prompts are logged, but the typed values are not. A null from the console means input
		// ended, and the process exits with status 1.
		if (askLoginInfo) {
			Console console = System.console();

			String askUserId = "User ID of the Storage system: ";
			ExpLogger.info(askUserId);
			String inputUserId = console.readLine(askUserId);

			if (inputUserId == null) {
				System.exit(1);
			}
			this.setUserId(inputUserId);

			String askPassword = "Password of the Storage system: ";
			ExpLogger.info(askPassword);
			// readPassword suppresses echo; the char array is then turned into a String for
			// storage.
			char[] inputPassword = console.readPassword(askPassword);

			if (inputPassword == null) {
				System.exit(1);
			}
			this.setPassword(new String(inputPassword));
		}

		if (askProxyLoginInfo) {
			Console console = System.console();

			String askProxyUserId = "User ID of the Proxy Server: ";
			ExpLogger.info(askProxyUserId);
			String inputProxyUserId = console.readLine(askProxyUserId);

			if (inputProxyUserId == null) {
				System.exit(1);
			}
			this.setProxyUserId(inputProxyUserId);

			String askProxyPassword = "Password of the Proxy Server: ";
			ExpLogger.info(askProxyPassword);
			char[] inputProxyPassword = console.readPassword(askProxyPassword);

			if (inputProxyPassword == null) {
				System.exit(1);
			}
			this.setProxyPassword(new String(inputProxyPassword));
		}
	}

	/**
	 * showinterval takes no options beyond the common ones, so any leftover key, including "" from
	 * stray values, is rejected.
	 */
	private void setShowIntervalOption(HashMap<String, List<String>> options) {
		if (options.size() > 0) {
			DisplayControl.outputMessageWithLog(Message.CLI_ERROR_2089);
			throw new IllegalArgumentException();
		}
	}

	/**
	 * -interval is mandatory and must be the only leftover option; its single value is
	 * range-checked by setInterval.
	 */
	private void setSetIntervalOption(HashMap<String, List<String>> options) {

		if (options.get(CommandAnalyzer.CMD_OPTION_INTERVAL) == null) {
			DisplayControl.outputMessageWithLog(Message.CLI_ERROR_2057);
			throw new IllegalArgumentException();
		}

		for (String key : options.keySet()) {

			List<String> value = options.get(key);

			if (key.equalsIgnoreCase(CommandAnalyzer.CMD_OPTION_INTERVAL)) {
				if (value.size() == 1) {
					this.setInterval(value.get(0));
				}
				else {
					DisplayControl.outputMessageWithLog(Message.CLI_ERROR_2058);
					throw new IllegalArgumentException();
				}
			}
			else {
				DisplayControl.outputMessageWithLog(Message.CLI_ERROR_2089);
				throw new IllegalArgumentException();
			}
		}
	}

	private void setShowRangeOption(HashMap<String, List<String>> options) {
		if (options.size() > 0) {
			DisplayControl.outputMessageWithLog(Message.CLI_ERROR_2089);
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Each leftover key must be -outpath, -range, -group or -option. A stray value under "" or an
	 * unknown name fails with the generic message. Options not given keep their field defaults.
	 */
	private void setExportDataOption(HashMap<String, List<String>> options) {

		for (String key : options.keySet()) {

			List<String> value = options.get(key);

			if (key.equalsIgnoreCase(CommandAnalyzer.CMD_OPTION_OUTPATH)) {
				if (value.size() == 1) {
					this.setOutpath(value.get(0));
				}
				else {
					DisplayControl.outputMessageWithLog(Message.CLI_ERROR_2061);
					throw new IllegalArgumentException();
				}
			}
			else if (key.equalsIgnoreCase(CommandAnalyzer.CMD_OPTION_RANGE)) {
				if (value.size() == 1) {
					this.setRange(value.get(0));
				}
				else {
					DisplayControl.outputMessageWithLog(Message.CLI_ERROR_2062);
					throw new IllegalArgumentException();
				}
			}
			else if (key.equalsIgnoreCase(CommandAnalyzer.CMD_OPTION_GROUP)) {
				// Up to eleven names are allowed, which matches the number of metrics groups.
				if (value.size() >= 1 && value.size() <= 11) {
					this.setGroup(value);
				}
				else {
					DisplayControl.outputMessageWithLog(Message.CLI_ERROR_2066);
					throw new IllegalArgumentException();
				}
			}
			else if (key.equalsIgnoreCase(CommandAnalyzer.CMD_OPTION_OPTION)) {
				if (value.size() >= 1 && value.size() <= 2) {
					this.setOption(value);
				}
				else {
					DisplayControl.outputMessageWithLog(Message.CLI_ERROR_2068);
					throw new IllegalArgumentException();
				}
			}
			else {
				DisplayControl.outputMessageWithLog(Message.CLI_ERROR_2089);
				throw new IllegalArgumentException();
			}
		}
	}

	/**
	 * Logs the parsed settings for tracing. Passwords are shown only as a fixed run of asterisks,
	 * or as empty when absent, so neither the value nor its length reaches the log. Proxy details
	 * are logged only when a proxy host was set.
	 */
	public void traceCommandParam() {

		ExpLogger.info("Host = [%s]", this.getHost());
		ExpLogger.info("UserId = [%s], Password = [%s]",
				this.getUserId(),
				this.getPassword() == null || this.getPassword().isEmpty() ? "" : "****************");

		if (this.getProxyHost() != null) {
			ExpLogger.info("ProxyHost = [%s], ProxyPort = [%d], ProxyUserId = [%s], ProxyPassword = [%s]",
					this.getProxyHost(),
					this.getProxyPort(),
					this.getProxyUserId() == null ? "" : this.getProxyUserId(),
					this.getProxyPassword() == null || this.getProxyPassword().isEmpty() ? "" : "****************");
		}

		// Only the function-specific values that are relevant to the chosen function are logged.
		switch (this.getFuncType()) {
		case SetInterval:
			ExpLogger.info("Interval = [%d]", this.getInterval());
			break;
		case ExportData:
			ExpLogger.info("Outpath = [%s]", this.getOutpath());
			ExpLogger.info("Range = [%s]:[%s]", this.getStartTime(), this.getEndTime());
			ExpLogger.info("Group = %s", this.getGroup());
			ExpLogger.info("Option = [%s/%s]",
					this.getIsAsk() ? "ask" : "clear",
					this.getIsCompress() ? "compress" : "nocompress");
			break;
		default:
			break;
		}
	}


	public String getHost() {
		return cmd_value_host;
	}

	private void setHost(String cmd_value_host) {
		this.cmd_value_host = cmd_value_host;
	}

	public String getUserId() {
		return cmd_value_userid;
	}

	private void setUserId(String cmd_value_userid) {
		this.cmd_value_userid = cmd_value_userid;
	}

	public String getPassword() {
		return cmd_value_password;
	}

	private void setPassword(String cmd_value_password) {
		this.cmd_value_password = cmd_value_password;
	}

	public String getProxyHost() {
		return cmd_value_proxy_host;
	}

	private void setProxyHost(String cmd_value_proxy_host) {
		this.cmd_value_proxy_host = cmd_value_proxy_host;
	}

	public int getProxyPort() {
		return cmd_value_proxy_port;
	}

	/**
	 * Takes the raw token and stores it only if it parses as an integer within 1..65535.
	 * Non-numeric input fails with 2055 and out-of-range input with 2056, so the field stays -1
	 * when it is rejected.
	 */
	private void setProxyPort(String cmd_value_proxy_port) {

		try {
			int portNumber = Integer.parseInt(cmd_value_proxy_port);
			if (portNumber < 1 || 65535 < portNumber) {
				DisplayControl.outputMessage(Message.CLI_ERROR_2056);
				throw new IllegalArgumentException();
			}

			this.cmd_value_proxy_port = portNumber;
		}
		catch (NumberFormatException e) {
			DisplayControl.outputMessageWithLog(Message.CLI_ERROR_2055);
			throw new IllegalArgumentException();
		}
	}

	public String getProxyUserId() {
		return cmd_value_proxy_userid;
	}

	private void setProxyUserId(String cmd_value_proxy_userid) {
		this.cmd_value_proxy_userid = cmd_value_proxy_userid;
	}

	public String getProxyPassword() {
		return cmd_value_proxy_password;
	}

	private void setProxyPassword(String cmd_value_proxy_password) {
		this.cmd_value_proxy_password = cmd_value_proxy_password;
	}

	public int getInterval() {
		return cmd_value_interval;
	}

	/**
	 * Accepts only multiples of 5 from 5 to 60: for example, 15 passes, 7 fails the modulo test
	 * and 65 fails the upper bound. Non-numeric text gets its own message, 2060.
	 */
	private void setInterval(String cmd_value_interval) {

		try {
			int interval = Integer.parseInt(cmd_value_interval);
			if (interval < 5 || 60 < interval || interval % 5 != 0) {
				DisplayControl.outputMessageWithLog(Message.CLI_ERROR_2059);
				throw new IllegalArgumentException();
			}

			this.cmd_value_interval = interval;
		}
		catch (NumberFormatException e) {
			DisplayControl.outputMessageWithLog(Message.CLI_ERROR_2060);
			throw new IllegalArgumentException();
		}
	}

	public String getOutpath() {
		return cmd_value_outpath;
	}

	private void setOutpath(String cmd_value_outpath) {
		this.cmd_value_outpath = cmd_value_outpath;
	}

	public String getStartTime() {
		return cmd_value_start_time;
	}

	private void setStartTime(String cmd_value_start_time) {
		this.cmd_value_start_time = cmd_value_start_time;
	}

	public String getEndTime() {
		return cmd_value_end_time;
	}

	private void setEndTime(String cmd_value_end_time) {
		this.cmd_value_end_time = cmd_value_end_time;
	}

	/**
	 * Expects two twelve-digit yyyyMMddHHmm stamps joined by a colon, and stores them as the
	 * original strings rather than as Dates. The regex guarantees the split yields exactly two
	 * parts.
	 */
	private void setRange(String range) {

		if (!range.matches("^\\d{12}:\\d{12}$")) {
			DisplayControl.outputMessageWithLog(Message.CLI_ERROR_2063);
			throw new IllegalArgumentException();
		}

		String[] times = range.split(":");

		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");
			// Non-lenient parsing rejects impossible fields such as month 13 or minute 60 instead
			// of rolling them into the next unit.
			dateFormat.setLenient(false);

			Date startDate = dateFormat.parse(times[0]);
			Date endDate = dateFormat.parse(times[1]);

			// Date.compareTo returns -1 only when start is earlier, so equal or reversed stamps
			// are rejected and the range must have positive length.
			if (startDate.compareTo(endDate) != -1) {
				DisplayControl.outputMessageWithLog(Message.CLI_ERROR_2064);
				throw new IllegalArgumentException();
			}

			this.setStartTime(times[0]);
			this.setEndTime(times[1]);
		}
		catch (ParseException e) {
			DisplayControl.outputMessageWithLog(Message.CLI_ERROR_2065);
			throw new IllegalArgumentException();
		}
	}

	public List<ExportDataExecParamInfo.MetricsGroup> getGroup() {
		return cmd_value_group;
	}

	/**
	 * Maps each name case-insensitively to a metrics group, building a new list so the field
	 * changes only if every name is valid. Names given twice are added twice.
	 */
	private void setGroup(List<String> cmd_value_group) {

		List<ExportDataExecParamInfo.MetricsGroup> groups = new ArrayList<ExportDataExecParamInfo.MetricsGroup>();

        for(String group : cmd_value_group) {
            if(group.equalsIgnoreCase(CommandAnalyzer.CMD_OPTION_GROUP_MP)){
                groups.add(ExportDataExecParamInfo.MetricsGroup.MP);
            }else if(group.equalsIgnoreCase(CommandAnalyzer.CMD_OPTION_GROUP_CACHE)){
                groups.add(ExportDataExecParamInfo.MetricsGroup.Cache);
            }else if(group.equalsIgnoreCase(CommandAnalyzer.CMD_OPTION_GROUP_PARITYGROUP)){
				groups.add(ExportDataExecParamInfo.MetricsGroup.ParityGroup);
			}else if(group.equalsIgnoreCase(CommandAnalyzer.CMD_OPTION_GROUP_LDEV)){
                groups.add(ExportDataExecParamInfo.MetricsGroup.LDEV);
            }else if(group.equalsIgnoreCase(CommandAnalyzer.CMD_OPTION_GROUP_LU)){
				groups.add(ExportDataExecParamInfo.MetricsGroup.LU);
			}else if(group.equalsIgnoreCase(CommandAnalyzer.CMD_OPTION_GROUP_PORT)){
				groups.add(ExportDataExecParamInfo.MetricsGroup.Port);
			}else if(group.equalsIgnoreCase(CommandAnalyzer.CMD_OPTION_GROUP_PORTERROR)){
				groups.add(ExportDataExecParamInfo.MetricsGroup.PortError);
			}else if(group.equalsIgnoreCase(CommandAnalyzer.CMD_OPTION_GROUP_LOGINWWN)){
				groups.add(ExportDataExecParamInfo.MetricsGroup.LoginWWN);
			}else if(group.equalsIgnoreCase(CommandAnalyzer.CMD_OPTION_GROUP_BACKENDPORT)){
				groups.add(ExportDataExecParamInfo.MetricsGroup.BackendPort);
			}else {
				Boolean support = false;
				String tcGroup = ProductMessageManager.getInstance().getMessage("CMD_OPTION_GROUP_TC");
				String[] tcGroupNameList = tcGroup.split(",");
				for (String tcGroupName : tcGroupNameList) {
					if (group.equalsIgnoreCase(tcGroupName.trim())){
						groups.add(ExportDataExecParamInfo.MetricsGroup.TrueCopy);
						support = true;
					}
				}
				String urGroup = ProductMessageManager.getInstance().getMessage("CMD_OPTION_GROUP_UR");
				String[] urGroupNameList = urGroup.split(",");
				for (String urGroupName : urGroupNameList) {
					if (group.equalsIgnoreCase(urGroupName.trim())) {
						groups.add(ExportDataExecParamInfo.MetricsGroup.UR);
						support = true;
					}
				}
				if (!support) {
					DisplayControl.outputMessageWithLog(Message.CLI_ERROR_2067);
					throw new IllegalArgumentException();
				}
			}
		}

		this.cmd_value_group = groups;
	}

	public Boolean getIsAsk() {
		return cmd_value_is_ask;
	}

	private void setIsAsk(Boolean cmd_value_is_ask) {
		this.cmd_value_is_ask = cmd_value_is_ask;
	}

	public Boolean getIsCompress() {
		return cmd_value_is_compress;
	}

	private void setIsCompress(Boolean cmd_value_is_compress) {
		this.cmd_value_is_compress = cmd_value_is_compress;
	}

	/**
	 * Accepts one or two of ask, clear, compress and nocompress, and sets each flag in token
	 * order. Contradictory pairs are rejected up front with specific messages; for example, "ask
	 * clear" gives 2069. A pair like "nocompress ask" sets ask true and compress false.
	 */
	private void setOption(List<String> options) {

		if (options.size() == 2) {
			if (options.get(0).equalsIgnoreCase("ask") && options.get(1).equalsIgnoreCase("clear")
					|| options.get(0).equalsIgnoreCase("clear") && options.get(1).equalsIgnoreCase("ask")) {
				DisplayControl.outputMessageWithLog(Message.CLI_ERROR_2069);
				throw new IllegalArgumentException();
			}

			if (options.get(0).equalsIgnoreCase("compress") && options.get(1).equalsIgnoreCase("nocompress")
					|| options.get(0).equalsIgnoreCase("nocompress") && options.get(1).equalsIgnoreCase("compress")) {
				DisplayControl.outputMessageWithLog(Message.CLI_ERROR_2070);
				throw new IllegalArgumentException();
			}
		}

		// Any word outside the four known ones fails here, including in a pair whose other word is
		// valid.
		for (String option : options) {

			if (option.equalsIgnoreCase("ask")) {
				this.setIsAsk(true);
			}
			else if (option.equalsIgnoreCase("clear")) {
				this.setIsAsk(false);
			}
			else if (option.equalsIgnoreCase("compress")) {
				this.setIsCompress(true);
			}
			else if (option.equalsIgnoreCase("nocompress")) {
				this.setIsCompress(false);
			}
			else {
				DisplayControl.outputMessageWithLog(Message.CLI_ERROR_2071);
				throw new IllegalArgumentException();
			}
		}
	}

	public FuncType getFuncType() {
		return funcType;
	}

	/**
	 * Public so that callers, not just analyzeFunc, can set the function; analyzeOption and
	 * traceCommandParam act on whatever value it holds.
	 */
	public void setFuncType(FuncType funcType) {
		this.funcType = funcType;
	}
}
