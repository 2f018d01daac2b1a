/*
 * Tests the command-line file tool in two ways: through its static methods and by running it in a
 * separate JVM. Type 1 must write a copy with an _o suffix, made of the 32-character hex MD5 of
 * the key followed by the unchanged content, and its decrypt must strip that head again into
 * another _o file. Type 2 must XOR the first 16 bytes in place with the low byte of the key's
 * hashCode, then restore them. The shell test checks the usage text and the one-line messages for
 * missing or bad options.
 */
package cn.solratra.security.tool;

import static org.junit.Assert.*;

import org.apache.commons.cli.BasicParser;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The file tool, from Java and from a shell. */
public class EncryptDecryptFileTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	/**
	 * The content is 41 bytes, longer than the 16 that type 2 changes, so its untouched tail is
	 * checked as well.
	 */
	private static final byte[] CONTENT = "0123456789abcdefghij-the rest of the file".getBytes(StandardCharsets.US_ASCII);

	private File folderWith(String name, byte[] content) throws IOException {
		// Each call makes a fresh folder holding a single file, because the tool takes a folder
		// path and not a file.
		File folder = temp.newFolder();
		Files.write(new File(folder, name).toPath(), content);
		return folder;
	}

	private static byte[] read(File folder, String name) throws IOException {
		return Files.readAllBytes(new File(folder, name).toPath());
	}

	@Test
	public void typeOneAddsAndDropsTheKeysMd5() throws Exception {
		File plain = folderWith("a.png", CONTENT);
		EncryptDecryptFile.encrypt(plain.getPath(), "secret", 1);
		byte[] encrypted = read(plain, "a.png_o");
		// Builds the lowercase hex of the digest with two characters per byte, 32 in all for MD5's
		// 16 bytes, to compare with the file's head.
		StringBuilder md5 = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest("secret".getBytes(StandardCharsets.UTF_8)))
			md5.append(String.format("%02x", b));
		assertEquals(md5.toString(), new String(encrypted, 0, 32, StandardCharsets.US_ASCII));
		assertArrayEquals(CONTENT, Arrays.copyOfRange(encrypted, 32, encrypted.length));
		assertArrayEquals("the original stays", CONTENT, read(plain, "a.png"));

		// The encrypted bytes go into a new folder, so decrypt sees only that file; its output
		// again takes the _o suffix.
		File coded = folderWith("b.png", encrypted);
		EncryptDecryptFile.decrypt(coded.getPath(), "secret", 1);
		assertArrayEquals(CONTENT, read(coded, "b.png_o"));
	}

	@Test
	public void typeTwoXorsTheFirstSixteenBytesInPlace() throws Exception {
		File folder = folderWith("c.png", CONTENT);
		EncryptDecryptFile.encrypt(folder.getPath(), "com.draratro.baike.crops", 2);
		byte[] coded = read(folder, "c.png");
		// Only the low byte of the hashCode is used. Both sides are masked to 0..255, because XOR
		// of a byte with an int gives a sign-extended int.
		int key = "com.draratro.baike.crops".hashCode() & 0xff;
		for (int i = 0; i < CONTENT.length; i++)
			assertEquals("byte " + i, i < 16 ? (CONTENT[i] ^ key) & 0xff : CONTENT[i], coded[i] & 0xff);
		// XOR with the same key undoes itself, so decrypt must bring back the original bytes in
		// the same file.
		EncryptDecryptFile.decrypt(folder.getPath(), "com.draratro.baike.crops", 2);
		assertArrayEquals(CONTENT, read(folder, "c.png"));
	}

	private static String runTool(String... args) throws Exception {
		// The classpath is built from the locations of the tool's classes and the commons-cli jar,
		// so the child JVM can load both.
		String classes = new File(EncryptDecryptFile.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		String cli = new File(BasicParser.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		// The child runs on the current JDK's java. UTF-8 output is set so that the non-ASCII
		// messages still match when the bytes are decoded as UTF-8.
		List<String> command = new ArrayList<String>(Arrays.asList(
				new File(System.getProperty("java.home"), "bin/java").getPath(), "-Dfile.encoding=UTF-8",
				"-Dsun.stdout.encoding=UTF-8", "-cp", classes + File.pathSeparator + cli, EncryptDecryptFile.class.getName()));
		command.addAll(Arrays.asList(args));
		// stderr is merged into stdout so usage text on either stream is captured. All output is
		// read before waitFor, so a full pipe cannot block the child.
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		process.waitFor();
		return out;
	}

	@Test
	public void fromAShellItExplainsWhatIsMissingOrWrong() throws Exception {
		String folder = temp.newFolder().getPath();
		String help = "usage: java cn.solratra.security.tool.EncryptDecryptFile";
		// Each of these four runs leaves out one option, in turn -e or -d, -t, -p and -k, and each
		// one must print the usage text.
		assertTrue(runTool("-t", "1", "-p", folder, "-k", "k").contains(help));
		assertTrue(runTool("-e", "-p", folder, "-k", "k").contains(help));
		assertTrue(runTool("-e", "-t", "1", "-k", "k").contains(help));
		assertTrue(runTool("-e", "-t", "1", "-p", folder).contains(help));
		// assertEquals means the message is the whole output with no newline. The four cases are a
		// type that is not a number, the unsupported type 3, a blank key and a folder that does
		// not exist.
		assertEquals("加密类型输入有误!", runTool("-d", "-t", "one", "-p", folder, "-k", "k"));
		assertEquals("不支持的加密类型!", runTool("-d", "-t", "3", "-p", folder, "-k", "k"));
		assertEquals("Key不能为空!", runTool("-e", "-t", "2", "-p", folder, "-k", " "));
		assertEquals("路径不存在!", runTool("-e", "-t", "2", "-p", folder + "/missing", "-k", "k"));

		Files.write(new File(folder, "d.png").toPath(), CONTENT);
		// A valid run prints nothing, and its type 1 output is exactly 32 bytes longer than the
		// input.
		assertEquals("", runTool("-e", "-t", "1", "-p", folder, "-k", "k"));
		assertEquals(CONTENT.length + 32, new File(folder, "d.png_o").length());
	}
}
