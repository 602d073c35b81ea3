/*
 * Keeps player settings and progress from the static GameState fields in a fixed 1023-byte file.
 * packBuffer copies the fields into the buffer at fixed offsets, and save writes that buffer out.
 * load first sets defaults, then reads the file if it opens, or else writes the defaults as a new
 * file. Finally it migrates older format versions to version 2.
 */
package com.game.CeramicDestroyer.effects;

public final class SaveData {

	private final String fileName;
	/**
	 * Byte layout: one byte each for the fields at 0 to 5, four tutorial bytes from 6, 200 star
	 * bytes from 10, 200 four-byte scores from 210 to 1009, two flags at 1010 and 1011 and ten
	 * level bytes from 1012 to 1021.
	 */
	private final int offsetSaveVersion;
	private final int offsetMusicOn;
	private final int offsetSoundOn;
	private final int offsetOldProgress;
	private final int offsetRated;
	private final int offsetSwapped;
	private final int offsetTutorialSeen;
	private final int offsetStars;
	private final int offsetBestScores;
	private final int offsetBannerMode;
	private final int offsetFlowReported;
	private final int offsetUnlockedLevels;
	private final int offsetTail;
	private final int dataSize;
	private byte[] buffer;
	private SaveFile store;

	public SaveData() {
		this.fileName = "ShatterCeramicsData.ini";
		this.offsetSaveVersion = 0;
		this.offsetMusicOn = 1;
		this.offsetSoundOn = 2;
		this.offsetOldProgress = 3;
		this.offsetRated = 4;
		this.offsetSwapped = 5;
		this.offsetTutorialSeen = 6;
		this.offsetStars = 10;
		this.offsetBestScores = 210;
		this.offsetBannerMode = 1010;
		this.offsetFlowReported = 1011;
		this.offsetUnlockedLevels = 1012;
		this.offsetTail = 1022;
		this.dataSize = 1023;
		this.buffer = new byte[1023];
		this.store = new SaveFile();
	}

	/**
	 * The GameState arrays must hold at least 4, 200 and 10 entries for the loops below.
	 */
	private void packBuffer() {
		this.buffer[this.offsetSaveVersion] = (byte) GameState.saveVersion;
		this.buffer[this.offsetMusicOn] = (byte) GameState.musicOn;
		this.buffer[this.offsetSoundOn] = (byte) GameState.soundOn;
		this.buffer[this.offsetOldProgress] = (byte) GameState.oldProgress;
		this.buffer[this.offsetRated] = (byte) GameState.rated;
		this.buffer[this.offsetSwapped] = (byte) GameState.hasSwapped;
		for (int i = 0; i < 4; i++) {
			this.buffer[i + this.offsetTutorialSeen] = (byte) GameState.tutorialSeen[i];
		}
		for (int i = 0; i < 200; i++) {
			// Single-byte fields are cut to their low 8 bits and read back signed, so values above
			// 127 become negative, apart from oldProgress, which is masked on load.
			this.buffer[i + this.offsetStars] = (byte) GameState.stars[i];
			// each value is stored as four little-endian bytes
			this.buffer[i * 4 + this.offsetBestScores + 0] = (byte) (GameState.bestScores[i] >> 0 & 255);
			this.buffer[i * 4 + this.offsetBestScores + 1] = (byte) (GameState.bestScores[i] >> 8 & 255);
			this.buffer[i * 4 + this.offsetBestScores + 2] = (byte) (GameState.bestScores[i] >> 16 & 255);
			this.buffer[i * 4 + this.offsetBestScores + 3] = (byte) (GameState.bestScores[i] >> 24 & 255);
		}
		this.buffer[this.offsetBannerMode] = (byte) GameState.bannerMode;
		this.buffer[this.offsetFlowReported] = (byte) GameState.flowReported;
		for (int i = 0; i < 10; i++) {
			this.buffer[i + this.offsetUnlockedLevels] = (byte) GameState.unlockedLevels[i];
		}
	}

	public final void load() {
		// Defaults come first, so any field an older file does not carry keeps a usable value.
		GameState.saveVersion = 2;
		GameState.musicOn = 1;
		GameState.soundOn = 1;
		GameState.oldProgress = 0;
		GameState.rated = 0;
		GameState.hasSwapped = 0;
		for (int i = 0; i < 200; i++) {
			GameState.stars[i] = 0;
			GameState.bestScores[i] = 0;
		}
		for (int i = 0; i < 4; i++) {
			GameState.tutorialSeen[i] = 0;
		}
		GameState.bannerMode = 0;
		GameState.flowReported = 0;
		for (int i = 0; i < 10; i++) {
			GameState.unlockedLevels[i] = 2;
		}
		if (this.store.openInput(com.dalretec.gbd.Engine.app, this.fileName)) {
			SaveFile.readBytes(this.buffer);
			GameState.saveVersion = this.buffer[this.offsetSaveVersion];
			GameState.musicOn = this.buffer[this.offsetMusicOn];
			GameState.soundOn = this.buffer[this.offsetSoundOn];
			// Only oldProgress is masked, so it reads back as 0 to 255.
			GameState.oldProgress = 255 & this.buffer[this.offsetOldProgress];
			GameState.rated = this.buffer[this.offsetRated];
			GameState.hasSwapped = this.buffer[this.offsetSwapped];
			for (int i = 0; i < 4; i++) {
				GameState.tutorialSeen[i] = this.buffer[i + this.offsetTutorialSeen];
			}
			for (int i = 0; i < 200; i++) {
				GameState.stars[i] = this.buffer[i + this.offsetStars];
				// Each byte is shifted into place and masked to undo sign extension, e.g. bytes
				// 44, 1, 0, 0 give 44 | 256 = 300.
				GameState.bestScores[i] = (255 & this.buffer[i * 4 + this.offsetBestScores + 0]) | 65280 & (256 * this.buffer[i * 4 + this.offsetBestScores + 1]) | 16711680 & (65536 * this.buffer[i * 4 + this.offsetBestScores + 2]) | -16777216 & (16777216 * this.buffer[i * 4 + this.offsetBestScores + 3]);
			}
			// Byte 0 holds the format version: version 1 has no unlockedLevels and version 0 has
			// neither bannerMode and flowReported nor unlockedLevels.
			switch (GameState.saveVersion) {
			case 1:
				GameState.bannerMode = this.buffer[this.offsetBannerMode];
				GameState.flowReported = this.buffer[this.offsetFlowReported];
				break;
			case 2:
				GameState.bannerMode = this.buffer[this.offsetBannerMode];
				GameState.flowReported = this.buffer[this.offsetFlowReported];
				for (int i = 0; i < 10; i++) {
					GameState.unlockedLevels[i] = this.buffer[i + this.offsetUnlockedLevels];
				}
				break;
			}
			this.store.closeInput();
		} else {
			// With no file to read, the defaults are written out as a new file.
			this.store.openOutput(com.dalretec.gbd.Engine.app, this.fileName);
			this.packBuffer();
			this.store.writeBytes(this.buffer);
			this.store.closeOutput();
		}
		// migrate data written by older save formats
		switch (GameState.saveVersion) {
		// After migrating, save writes the version 2 layout back, so the next load takes the
		// version 2 branch.
		case 0:
			GameState.saveVersion = 2;
			GameState.bannerMode = 1;
			// Older saves rebuild unlockedLevels from oldProgress, 20 per full world, e.g. 45 gives
			// two worlds at 20 and the third at 45 % 20 + 2 = 7. oldProgress is capped at 199, whose last
			// entry of 21 opens all of that level, so the index stays within the 10 entries.
			GameState.oldProgress = Math.min(GameState.oldProgress, 199);
			for (int i = 0; i < GameState.oldProgress / 20; i++) {
				GameState.unlockedLevels[i] = 20;
			}
			GameState.unlockedLevels[GameState.oldProgress / 20] = GameState.oldProgress % 20 + 2;
			this.save();
			break;
		case 1:
			GameState.saveVersion = 2;
			if (GameState.bannerMode == 0) {
				GameState.bannerMode = 2;
			}
			GameState.oldProgress = Math.min(GameState.oldProgress, 199);
			for (int i = 0; i < GameState.oldProgress / 20; i++) {
				GameState.unlockedLevels[i] = 20;
			}
			GameState.unlockedLevels[GameState.oldProgress / 20] = GameState.oldProgress % 20 + 2;
			this.save();
			break;
		case 2:
			// A new file reaches this case too: its defaults leave bannerMode at 0, so it becomes
			// 2 and the file is saved again.
			if (GameState.bannerMode == 0) {
				GameState.bannerMode = 2;
				this.save();
			}
			break;
		}
	}

	public final void save() {
		// Nothing is written when the output fails to open.
		if (this.store.openOutput(com.dalretec.gbd.Engine.app, this.fileName)) {
			this.packBuffer();
			this.store.writeBytes(this.buffer);
			this.store.closeOutput();
		}
	}
}
