/*
 * Checks that a kill shows the killer an action bar, leaves the server's death broadcast in place,
 * and saves one kill and one death.
 */
package me.DortaVio;

import static org.bukkit.Console.run;
import static org.bukkit.Console.saved;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** 002's ScoreBoard with 004's ScoreListener. */
class ScoreListenerTest {

	@TempDir
	Path folder;

	@Test
	void countsAKillAndShowsTheKillerAnActionBar() throws Exception {
		// The action bar line is what the stub ActionBarAPI prints.
		assertEquals("""
				[alice action bar] You have killed: bob
				[broadcast] bob was slain by alice
				[broadcast] bob died""", run(folder, "join alice", "join bob", "death bob alice", "death bob"));
		assertEquals(1, saved(folder).getInt("playerkills.alice"));
		assertEquals(1, saved(folder).getInt("playerdeaths.bob"));
	}
}
