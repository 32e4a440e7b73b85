/*
 * Shows a help screen for a ball game: a random field background, help text, and animated samples
 * of the ball and three bonus balls, each with a caption to its right. The engine calls
 * onCreateEngineOptions, onCreateResources and onCreateScene in that order, so the regions and
 * font loaded in the second are ready when the third lays out the scene. Layout is chained: each
 * entity's Y comes from the previous entity's Y plus its height plus a gap, so a longer string or
 * taller tile shifts everything below it. When the launching intent carries extras, a button under
 * the text starts the game activity with those extras and closes this screen.
 */
package com.solnevel.touch.ball.game;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.math.MathUtils;

public class HelpActivity extends SimpleLayoutGameActivity {

	/**
	 * Portrait camera 600 wide by 1024 tall; RatioResolutionPolicy scales it to the screen keeping
	 * this ratio, and the background atlas uses the same size.
	 */
	private static final int CAMERA_HEIGHT = 1024;
	private static final int CAMERA_WIDTH = 600;
	/**
	 * Left edge shared by the help text, every sample sprite and the leaderboard text; captions
	 * sit right of it by the sprite width.
	 */
	private static final int X_START_POSITION = 50;

	/**
	 * Each atlas backs one region below and has to be loaded in onCreateResources before that
	 * region is drawn.
	 */
	private BitmapTextureAtlas mBackgroundBitmapTextureAtlas;
	private BitmapTextureAtlas mBallBitmapTextureAtlas;
	private BitmapTextureAtlas mBonusBallType1BitmapTextureAtlas;
	private BitmapTextureAtlas mBonusBallType2BitmapTextureAtlas;
	private BitmapTextureAtlas mBonusBallType4BitmapTextureAtlas;
	private BitmapTextureAtlas mLetsPlayBitmapTextureAtlas;

	private ITextureRegion mBackgroundTextureRegion;
	/**
	 * Tiled regions hold six frames in one row, which AnimatedSprite cycles through.
	 */
	private TiledTextureRegion mBallTextureRegion;
	private TiledTextureRegion mBonusBallType1TextureRegion;
	private TiledTextureRegion mBonusBallType2TextureRegion;
	private TiledTextureRegion mBonusBallType4TextureRegion;
	private ITextureRegion mLetsPlayTextureRegion;

	private Text helpText;
	private Text helpBonusBalls;
	private Text helpBonusBall;
	private Text helpBonusBomb;
	private Text helpBonusSmaller;
	private Text helpBonusSlower;

	private Scene mScene;
	private Font mFont;

	@Override
	public EngineOptions onCreateEngineOptions() {
		Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first argument requests fullscreen, and the orientation is locked to portrait to
		// match the tall camera.
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
	}

	@Override
	public void onCreateResources() {
		// Asset names below are resolved under the assets gfx folder.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// 414 by 67 pixels split into 6 columns and 1 row gives tiles of 69 by 67, the size each
		// sample sprite takes in the scene.
		this.mBallBitmapTextureAtlas = new BitmapTextureAtlas(
				this.getTextureManager(), 414, 67, TextureOptions.BILINEAR);
		this.mBallTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mBallBitmapTextureAtlas, this,
						"ball.png", 0, 0, 6, 1);

		/* Bonus Ball Type */
		this.mBonusBallType1BitmapTextureAtlas = new BitmapTextureAtlas(
				this.getTextureManager(), 414, 67, TextureOptions.BILINEAR);
		this.mBonusBallType1TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mBonusBallType1BitmapTextureAtlas,
						this, "bomb_gf.png", 0, 0, 6, 1);
		this.mBonusBallType2BitmapTextureAtlas = new BitmapTextureAtlas(
				this.getTextureManager(), 414, 67, TextureOptions.BILINEAR);
		this.mBonusBallType2TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mBonusBallType2BitmapTextureAtlas,
						this, "bonus_small_ball_gf.png", 0, 0, 6, 1);
		this.mBonusBallType4BitmapTextureAtlas = new BitmapTextureAtlas(
				this.getTextureManager(), 414, 67, TextureOptions.BILINEAR);
		this.mBonusBallType4TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mBonusBallType4BitmapTextureAtlas,
						this, "bonus_ball_low_gf.png", 0, 0, 6, 1);

		// The button image sits at the atlas origin; its width of 255 is used later to center the
		// button.
		this.mLetsPlayBitmapTextureAtlas = new BitmapTextureAtlas(
				getTextureManager(), 255, 100, TextureOptions.BILINEAR);
		this.mLetsPlayTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mLetsPlayBitmapTextureAtlas, this,
						"button_lets_play.png", 0, 0);

		String backgroundImage = null;
		// MathUtils.random returns an int from 0 to 1 inclusive, so 0 picks the soccer field and 1
		// the basketball court.
		int indexImage = MathUtils.random(0, 1);
		switch (indexImage) {
		case 0:
			backgroundImage = "soccer-field.jpg";
			break;
		case 1:
			backgroundImage = "basketball_court.jpg";
			break;
		case 2:
			backgroundImage = "baseball_court.jpg";
			break;
		case 3:
			backgroundImage = "golf_court.jpg";
			break;
		default:
			backgroundImage = "soccer-field.jpg";
			break;
		}

		// The atlas matches the camera size so the background placed at 0,0 covers the whole 600
		// by 1024 view.
		this.mBackgroundBitmapTextureAtlas = new BitmapTextureAtlas(
				getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT,
				TextureOptions.BILINEAR);
		this.mBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBackgroundBitmapTextureAtlas, this,
						backgroundImage, 0, 0);
		// Regions only become drawable once their atlas is loaded into the texture manager.
		this.mBallBitmapTextureAtlas.load();
		this.mBonusBallType1BitmapTextureAtlas.load();
		this.mBonusBallType2BitmapTextureAtlas.load();
		this.mBonusBallType4BitmapTextureAtlas.load();
		this.mBackgroundBitmapTextureAtlas.load();
		this.mLetsPlayBitmapTextureAtlas.load();

		FontFactory.setAssetBasePath("font/");
		// Bold default typeface at size 40, antialiased and white, rendered into a 512 by 512 font
		// texture that is loaded before any Text uses it.
		mFont = FontFactory.create(getFontManager(), getTextureManager(), 512,
				512, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 40,
				true, Color.WHITE);
		this.mFont.load();

	}

	@Override
	public Scene onCreateScene() {
		// FPSLogger logs the frame rate while the scene runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		this.mScene = new Scene();

		VertexBufferObjectManager vertexBufferObjectManager = this
				.getVertexBufferObjectManager();

		// set background
		final SpriteBackground background = new SpriteBackground(new Sprite(0,
				0, this.mBackgroundTextureRegion, vertexBufferObjectManager));
		mScene.setBackground(background);

		// The maximum character count equals the string's length, so the Text buffer fits exactly
		// this string and could not take a longer one later.
		helpText = new Text(
				X_START_POSITION,
				140,
				mFont,
				this.getString(R.string.helpText),
				this.getString(R.string.helpText).length(),
				new TextOptions(HorizontalAlign.LEFT),
				vertexBufferObjectManager);

		// Placed 20 below the bottom of helpText, so its position depends on the rendered height
		// of the localized help string.
		helpBonusBalls = new Text(X_START_POSITION, helpText.getY()
				+ helpText.getHeight() + 20, mFont,
				this.getString(R.string.helpBonusBalls), this
						.getString(R.string.helpBonusBalls).length(),
				new TextOptions(HorizontalAlign.CENTER),
				vertexBufferObjectManager);

		// Each sample sprite sits 10 below the previous one; with 67 pixel tiles the rows start 77
		// apart.
		final AnimatedSprite bonusBall = new AnimatedSprite(X_START_POSITION,
				helpBonusBalls.getY() + helpBonusBalls.getHeight() + 10,
				this.mBallTextureRegion, vertexBufferObjectManager);
		// 200 ms per frame, looping, so the six frames take 1.2 seconds per cycle.
		bonusBall.animate(200, true);

		// Caption X is 50 + 69 + 5 = 124, and it is moved 5 down to line up with the ball.
		helpBonusBall = new Text(bonusBall.getX() + bonusBall.getWidth() + 5,
				bonusBall.getY() + 5, mFont, this
						.getString(R.string.helpBonusBall), this.getString(
						R.string.helpBonusBall).length(),
				new TextOptions(HorizontalAlign.CENTER),
				vertexBufferObjectManager);

		final AnimatedSprite bonusBallBomb = new AnimatedSprite(
				X_START_POSITION, bonusBall.getY() + bonusBall.getHeight() + 10,
				this.mBonusBallType1TextureRegion, vertexBufferObjectManager);
		bonusBallBomb.animate(200, true);

		// The bomb caption is moved 10 down instead of 5 like the other captions.
		helpBonusBomb = new Text(bonusBallBomb.getX()
				+ bonusBallBomb.getWidth() + 5, bonusBallBomb.getY() + 10,
				mFont, this.getString(R.string.helpBonusBomb), this.getString(
						R.string.helpBonusBomb).length(),
				new TextOptions(HorizontalAlign.CENTER),
				vertexBufferObjectManager);

		final AnimatedSprite bonusBallSmall = new AnimatedSprite(
				X_START_POSITION, bonusBallBomb.getY()
						+ bonusBallBomb.getHeight() + 10,
				this.mBonusBallType2TextureRegion, vertexBufferObjectManager);
		bonusBallSmall.animate(200, true);

		helpBonusSmaller = new Text(bonusBallSmall.getX()
				+ bonusBallSmall.getWidth() + 5, bonusBallSmall.getY() + 5,
				mFont, this.getString(R.string.helpBonusBallSmall), this
						.getString(R.string.helpBonusBallSmall).length(),
				new TextOptions(HorizontalAlign.CENTER),
				vertexBufferObjectManager);

		final AnimatedSprite bonusBallSlower = new AnimatedSprite(
				X_START_POSITION, bonusBallSmall.getY()
						+ bonusBallSmall.getHeight() + 10,
				this.mBonusBallType4TextureRegion, vertexBufferObjectManager);
		bonusBallSlower.animate(200, true);

		helpBonusSlower = new Text(
				bonusBallSlower.getX() + bonusBallSlower.getWidth() + 5,
				bonusBallSlower.getY() + 5, mFont,
				this.getString(R.string.helpBonusLowGravity), this.getString(
						R.string.helpBonusLowGravity).length(),
				new TextOptions(HorizontalAlign.CENTER),
				vertexBufferObjectManager);

		// Kept local because it is only needed to position the button and be attached.
		Text helpLeaderboard = new Text(X_START_POSITION, bonusBallSlower.getY() + bonusBallSlower.getHeight() + 10, mFont,
				this.getString(R.string.helpLeaderboard), this.getString(
						R.string.helpLeaderboard).length(),
				new TextOptions(HorizontalAlign.LEFT),
				vertexBufferObjectManager);
		
		// the play button is only offered when the activity was started with extras
		if (this.getIntent().getExtras() != null) {
			// X is 300 - 255/2 = 172.5, centering the button, and it sits 10 below the leaderboard
			// text.
			Sprite letsPlayButton = new Sprite(CAMERA_WIDTH / 2
					- mLetsPlayTextureRegion.getWidth() / 2, helpLeaderboard.getY() + helpLeaderboard.getHeight() + 10,
					this.mLetsPlayTextureRegion, vertexBufferObjectManager) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {
					// Logged for every touch event on the button, including down and move, not
					// just the release.
					Log.d(getClass().getSimpleName(), "lets play was clicked");
					// Only lifting the finger on the button starts the game, so pressing or
					// dragging over it does nothing yet.
					if (pSceneTouchEvent.isActionUp()) {
						Log.d(getClass().getSimpleName(),
								"onAreaTouched in up");
						Intent intentnew = new Intent(HelpActivity.this,
								AndEngineBallGameActivity.class);
						// The game activity receives the same extras this screen was started with.
						intentnew.putExtras(getIntent());
						startActivity(intentnew);
						// Finishing removes the help screen so going back from the game does not
						// return here.
						finish();

						return true;
					}
					// Non-release events fall through to the default Sprite handling.
					return super.onAreaTouched(pSceneTouchEvent,
							pTouchAreaLocalX, pTouchAreaLocalY);
				};
			};
			// Registering the touch area is what routes touches to onAreaTouched; attaching alone
			// only draws the sprite.
			this.mScene.registerTouchArea(letsPlayButton);
			this.mScene.attachChild(letsPlayButton);
		}
		// Positions were all computed above, so attaching here only adds the entities to the scene
		// in drawing order.
		mScene.attachChild(helpText);
		mScene.attachChild(helpBonusBalls);
		mScene.attachChild(bonusBall);
		mScene.attachChild(helpBonusBall);
		mScene.attachChild(bonusBallBomb);
		mScene.attachChild(helpBonusBomb);
		mScene.attachChild(bonusBallSmall);
		mScene.attachChild(helpBonusSmaller);
		mScene.attachChild(bonusBallSlower);
		mScene.attachChild(helpBonusSlower);
		mScene.attachChild(helpLeaderboard);
		return mScene;
	}

	@Override
	protected int getLayoutID() {
		// Layout set as this activity's content; the engine draws into the view given by
		// getRenderSurfaceViewID inside it.
		return R.layout.ads;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		// Id of the render surface view inside R.layout.ads.
		return R.id.andengine_view;
	}

}
