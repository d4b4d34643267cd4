/*
 * Runs the class path's plug-in on the console server in a fresh temporary folder per test,
 * checking its saved counts and its /playerkills, /estats and /pstats replies.
 */
package me.DortaVio;

import static org.bukkit.Console.ALICE_PSTATS;
import static org.bukkit.Console.BOB_PSTATS;
import static org.bukkit.Console.run;
import static org.bukkit.Console.saved;
import static org.bukkit.Console.seedStats;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScoreBoardTest {

	@TempDir
	Path folder;

	@Test
	void countsEachKillOfAPlayerByAPlayerOnDisk() throws Exception {
		// Mixed-case names count under lower-case keys, and the last death, which has no killer,
		// adds neither a kill nor a death, so both counts stay at 2.
		run(folder, "join Alice", "join Bob", "death Bob Alice", "death bob alice", "death bob");
		assertEquals(2, saved(folder).getInt("playerkills.alice"));
		assertEquals(2, saved(folder).getInt("playerdeaths.bob"));
	}

	@Test
	void playerkillsShowsTheSendersOwnKills() throws Exception {
		seedStats(folder);
		assertEquals("[alice] You have Killed 7", run(folder, "join alice", "alice /playerkills"));
	}

	@Test
	void estatsSumsTheKillsOfAllPlayers() throws Exception {
		seedStats(folder);
		// 9 is alice's seeded 7 kills plus bob's 2.
		assertEquals("[alice] Total Number Of Killed player: 9", run(folder, "join alice", "alice /estats"));
	}

	@Test
	void pstatsShowsTheSendersStatsInTheConfigTexts() throws Exception {
		seedStats(folder);
		assertEquals(ALICE_PSTATS, run(folder, "join alice", "alice /pstats"));
	}

	@Test
	void pstatsNameShowsAnOnlinePlayersStatsToPlayersOnly() throws Exception {
		seedStats(folder);
		// carol never joined, so she is not found; the console's own /pstats bob adds no line to
		// the output.
		assertEquals(BOB_PSTATS + "\n[alice] Player Not Found, NULL", run(folder, "join alice", "join bob", "alice /pstats bob", "alice /pstats carol", "/pstats bob"));
	}
}
