/*
 * Encrypts or decrypts files from the command line, either one file or every regular file directly
 * inside a directory. main parses the options, stores the key's MD5 in the static keyMD5 field,
 * and then calls encryptFile or decryptFile for each file. Type ADDHEAD writes a copy named with
 * an "_o" suffix: encryption puts the MD5 bytes in front of the content, and decryption drops the
 * first 32 bytes. Type XORHEAD changes the file in place by XORing its first HANDLE_HEAD_NUM bytes
 * with the key's hash code. encrypt and decrypt build an argument array and pass it to main.
 */
package cn.solratra.security.tool;

import cn.solratra.base.security.MD5;
import cn.solratra.base.util.StringUtils;
import cn.solratra.security.SecurityService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.apache.commons.cli.BasicParser;
import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.OptionBuilder;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

public class EncryptDecryptFile {

	/** 密码的MD5摘要. */
	private static String keyMD5 = "";
	/**
	 * 解密单个文件: 类型1去掉头部32字节写入"_o"文件, 类型2对头部16字节再做异或
	 * @param filePathName 文件路径
	 * @param key 加密Key
	 * @param encryptType 加密类型
	 */
	private static void decryptFile(String filePathName, String key, int encryptType) {
		switch (encryptType) {
		case SecurityService.ENCRYPT_TYPE_ADDHEAD:
			FileInputStream fs = null;
			FileOutputStream os = null;
			try {
				fs = new FileInputStream(filePathName);
				os = new FileOutputStream(filePathName + "_o");
				// The first 32 bytes are dropped whatever they contain; the source file is left
				// untouched and the result goes to the "_o" file.
				fs.skip(32);
				int i;
				while ((i = fs.read()) != -1) {
					os.write(i);
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// If opening failed, the stream is still null, and the empty catch swallows the
				// exception from close.
				try {
					fs.close();
				} catch (Exception e) {
				}
				try {
					os.close();
				} catch (Exception e) {
				}
			}
			break;
		case SecurityService.ENCRYPT_TYPE_XORHEAD:
			RandomAccessFile rf = null;
			try {
				rf = new RandomAccessFile(filePathName, "rw");
				// A file shorter than HANDLE_HEAD_NUM bytes stops at end of file, so only its
				// existing bytes change.
				for (int j = 0; j < SecurityService.HANDLE_HEAD_NUM; j++) {
					int value = rf.read();
					if (value == -1) {
						break;
					}
					// read moved the pointer one byte forward, so stepping back makes write
					// overwrite the byte just read.
					rf.seek(rf.getFilePointer()-1);
					// write keeps only the low 8 bits. If hashCode is 0x1234, byte 0x41 becomes
					// 0x41^0x34 = 0x75. Applying it again gives 0x41 back, so decryption is the
					// same operation as encryption.
					rf.write(value^key.hashCode());
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					rf.close();
				} catch (Exception e) {
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 加密单个文件: 类型1在头部插入Key的MD5写入"_o"文件, 类型2对头部16字节异或
	 * @param filePathName 文件路径
	 * @param key 加密Key
	 * @param encryptType 加密类型
	 */
	private static void encryptFile(String filePathName, String key, int encryptType) {
		switch (encryptType) {
		case SecurityService.ENCRYPT_TYPE_ADDHEAD:
			FileInputStream fs = null;
			FileOutputStream os = null;
			try {
				fs = new FileInputStream(filePathName);
				os = new FileOutputStream(filePathName + "_o");
				// Reads keyMD5 as main set it, so a call that does not come through main writes
				// whatever that field holds.
				os.write(keyMD5.getBytes());
				int i;
				while ((i = fs.read()) != -1) {
					os.write(i);
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					fs.close();
				} catch (Exception e) {
				}
				try {
					os.close();
				} catch (Exception e) {
				}
			}
			break;
		case SecurityService.ENCRYPT_TYPE_XORHEAD:
			RandomAccessFile rf = null;
			try {
				rf = new RandomAccessFile(filePathName, "rw");
				for (int j = 0; j < SecurityService.HANDLE_HEAD_NUM; j++) {
					int value = rf.read();
					if (value == -1) {
						break;
					}
					rf.seek(rf.getFilePointer()-1);
					// Identical to the decrypt branch, because XOR with the same byte is its own
					// inverse.
					rf.write(value^key.hashCode());
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					rf.close();
				} catch (Exception e) {
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 文件加密程序
	 * java -cp &lt;classpath&gt; cn.solratra.security.tool.EncryptDecryptFile \
	 * -e -k xxxxxx -p /xxx/xxx -t 1
	 * @param args
	 */
	public static void main(String args[]) {
		Options options = new Options();
		options.addOption("e", false, "加密");
		options.addOption("d", false, "解密");
		// OptionBuilder keeps static settings that the next create call consumes, so each
		// withArgName/hasArg/withDescription group must come right before its create.
		OptionBuilder.withArgName("type");
		OptionBuilder.hasArg();
		OptionBuilder.withDescription("加密类型 1 在头部增加字节来实现加密; 2 对头部字节使用异或运算来实现加密");
		Option type = OptionBuilder.create("t");
		options.addOption(type);
		OptionBuilder.withArgName("path");
		OptionBuilder.hasArg();
		OptionBuilder.withDescription("加密文件路径");
		Option path = OptionBuilder.create("p");
		options.addOption(path);
		OptionBuilder.withArgName("key");
		OptionBuilder.hasArg();
		OptionBuilder.withDescription("加密Key");
		Option key = OptionBuilder.create("k");
		options.addOption(key);
		CommandLineParser parser = new BasicParser();
		CommandLine cmd = null;
		int encryptType = 0;
		try {
			cmd = parser.parse(options, args);
		} catch (ParseException e) {
			System.out.print("参数输入有问题!");
			// A parse failure exits with status 0, while a null result exits with -1.
			System.exit(0);
		}
		if(cmd == null) {
			System.out.print("参数输入有问题!");
			System.exit(-1);
		}
		int encryptOrDecrypt = 1;
		HelpFormatter formatter = new HelpFormatter();
		// When both -e and -d are given, -e wins.
		if (cmd.hasOption("e")) {
			encryptOrDecrypt = 1;
		} else if (cmd.hasOption("d")) {
			encryptOrDecrypt = 2;
		} else {
			formatter.printHelp("java cn.solratra.security.tool.EncryptDecryptFile", options);
			System.exit(0);
		}
		String typeStr = "";
		if (cmd.hasOption("t")) {
			typeStr = cmd.getOptionValue("t");
		} else {
			formatter.printHelp("java cn.solratra.security.tool.EncryptDecryptFile", options);
			System.exit(0);
		}
		try{
			encryptType = Integer.parseInt(typeStr);
		} catch(Exception e) {
			System.out.print("加密类型输入有误!");
			System.exit(0);
		}
		// The value is checked before the path and key, so an unknown type exits before any file
		// is touched.
		if(encryptType != SecurityService.ENCRYPT_TYPE_ADDHEAD && encryptType != SecurityService.ENCRYPT_TYPE_XORHEAD){
			System.out.print("不支持的加密类型!");
			System.exit(0);
		}
		String pathStr = "";
		if (cmd.hasOption("p")) {
			pathStr = cmd.getOptionValue("p");
		} else {
			formatter.printHelp("java cn.solratra.security.tool.EncryptDecryptFile", options);
			System.exit(0);
		}
		String keyStr = "";
		if (cmd.hasOption("k")) {
			keyStr = cmd.getOptionValue("k");
			if(StringUtils.isBlank(keyStr)){
				System.out.print("Key不能为空!");
				System.exit(0);
			}
		} else {
			formatter.printHelp("java cn.solratra.security.tool.EncryptDecryptFile", options);
			System.exit(0);
		}
		// Must run before the file loop, because encryptFile reads keyMD5 from this static field.
		keyMD5 = MD5.encrypt(keyStr);
		pathStr = pathStr.replace("\\", "\\\\");
		File f = new File(pathStr);
		if(!f.exists()){
			System.out.print("路径不存在!");
			System.exit(0);
		}

		// A path to one file encrypts or decrypts that file alone.
		File[] fileArray = f.isFile() ? new File[] { f } : f.listFiles();
		// listFiles returns only the direct children of the directory, so nested directories are
		// not processed.
		for (int i = 0; i < fileArray.length; i++) {
			// Subdirectories and other non-regular entries are skipped.
			if (!fileArray[i].isFile()) {
				continue;
			} else {
				if (encryptOrDecrypt == 1) {
					encryptFile(fileArray[i].getAbsolutePath(), keyStr, encryptType);
				} else if (encryptOrDecrypt == 2){
					decryptFile(fileArray[i].getAbsolutePath(), keyStr, encryptType);
				}
			}
		}
	}
	/**
	 * 对文件夹里面所有文件加密
	 * @param pathStr 文件夹路径
	 * @param keyStr 加密Key
	 * @param encryptType 加密类型
	 */
	public static void encrypt(String pathStr, String keyStr, int encryptType){
		String[] params = {
			"-e", "-k", keyStr, "-p", pathStr,
			"-t", encryptType + ""
		};
		// Goes through main, so a bad path, type or blank key calls System.exit and ends the whole
		// JVM, not just this call.
		main(params);
	}
	/**
	 * 对文件夹里面所有文件解密
	 * @param pathStr 文件夹路径
	 * @param keyStr 加密Key
	 * @param encryptType 加密类型
	 */
	public static void decrypt(String pathStr, String keyStr, int encryptType){
		String[] params = {
			"-d", "-k", keyStr, "-p", pathStr,
			"-t", encryptType + ""
		};
		main(params);
	}
}
