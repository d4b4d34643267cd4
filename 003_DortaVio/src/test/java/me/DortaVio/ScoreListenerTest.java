/*
 * Repeats the stats checks with a different listener and adds two more: counts must outlive a stop
 * and a new server, and a kill must replace the server's death broadcast.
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

/** 002's ScoreBoard with 003's ScoreListener. */
class ScoreListenerTest {

	@TempDir
	Path folder;

	@Test
	void countsKillsOnDiskAndKeepsThemAfterStop() throws Exception {
		// stop ends the lines and disables the plug-in; the second run starts a new server that
		// must read alice's 2 kills back from disk.
		run(folder, "join Alice", "join Bob", "death Bob Alice", "death bob alice", "stop");
		assertEquals(2, saved(folder).getInt("playerkills.alice"));
		assertEquals(2, saved(folder).getInt("playerdeaths.bob"));
		assertEquals("[alice] You have Killed 2", run(folder, "join alice", "alice /playerkills"));
	}

	@Test
	void broadcastsAKillInsteadOfTheServersDeathMessage() throws Exception {
		// Health 7.8 shows as 7hP, so the fraction is dropped, not rounded; bob's death with no
		// killer keeps the server's own message.
		assertEquals("""
				[broadcast] bob was killed alice with 7hP
				[broadcast] bob died""", run(folder, "join alice", "join bob", "health alice 7.8", "death bob alice", "death bob"));
	}

	@Test
	void playerkillsAndEstatsShowOwnAndAllKills() throws Exception {
		seedStats(folder);
		assertEquals("""
				[alice] You have Killed 7
				[alice] Total Number Of Killed player: 9""", run(folder, "join alice", "alice /playerkills", "alice /estats"));
	}

	@Test
	void pstatsShowsTheSendersStats() throws Exception {
		seedStats(folder);
		assertEquals(ALICE_PSTATS, run(folder, "join alice", "alice /pstats"));
	}

	@Test
	void pstatsNameShowsAnOnlinePlayersStats() throws Exception {
		seedStats(folder);
		// carol has not joined, so the lookup fails.
		assertEquals(BOB_PSTATS + "\n[alice] Player Not Found, NULL", run(folder, "join alice", "join bob", "alice /pstats bob", "alice /pstats carol"));
	}
}
