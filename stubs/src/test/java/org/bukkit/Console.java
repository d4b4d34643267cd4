package org.bukkit;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bukkit.configuration.file.FileConfiguration;

/** Test helper for the plug-ins' tests: the console server on the plug-in that the class path holds. */
public class Console {

	/** What alice gets for /pstats on the seeded stats, in the texts that 001's config.yml and 002 share. */
	public static final String ALICE_PSTATS = """
			[alice] ----===[ alice KillBoard]===---
			[alice] Your Kills: 7
			[alice] Your Deaths: 3
			[alice] Your K/D Ratio: 2.33
			[alice] ----===[Global Kills: 9]===---""";

	/** What alice gets for /pstats bob on the seeded stats. */
	public static final String BOB_PSTATS = """
			[alice] ----===[ bob KillBoard]===---
			[alice] Their Kills: 2
			[alice] Their Deaths: 0
			[alice] Their K/D Ratio: 2.0
			[alice] ----===[Global Kills: 9]===---""";

	/** Runs the lines in the folder; returns what was printed, colour codes and blank messages left out. */
	public static String run(Path folder, String... lines) throws Exception {
		List<String> out = new ArrayList<>();
		new Server(folder.toFile(), out::add).run(Console.class.getClassLoader(), Stream.of(lines));
		return out.stream().map(line -> line.replaceAll("\u00a7.", "")).filter(line -> !line.endsWith("] "))
				.collect(Collectors.joining("\n"));
	}

	/** The config that the plug-in saved in the folder. */
	public static FileConfiguration saved(Path folder) throws Exception {
		return new FileConfiguration(Files.readString(folder.resolve("plugins/ScoreBoard/config.yml")), null);
	}

	/** Saves stats before the server starts: alice has 7 kills and 3 deaths, bob 2 kills and no deaths. */
	public static void seedStats(Path folder) throws Exception {
		Files.createDirectories(folder.resolve("plugins/ScoreBoard"));
		Files.writeString(folder.resolve("plugins/ScoreBoard/config.yml"), "playerkills: {alice: 7, bob: 2}\nplayerdeaths: {alice: 3}\n");
	}
}
