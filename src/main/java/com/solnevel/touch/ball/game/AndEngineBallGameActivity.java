/*
 * Runs a single-screen game on AndEngine with Box2D: a ball with a physics body falls under
 * gravity, each tap on it sets a new velocity and adds a point, and contact with the ground ends
 * the round. Setup follows the engine's call order: engine options, then textures, font and
 * initial state, then the scene. In the scene, a 3-2-1 countdown of chained scale modifiers
 * registers the physics world and the bonus timer only when it ends. The timer picks one of four
 * bonus sprites that drift across the screen, and a per-frame overlap check fires its effect:
 * points, a bomb, a smaller ball or lower gravity. Game over stops physics and the timer, stores
 * and posts a new best score and shows the buttons, and Try Again resets the ball and replays the
 * countdown.
 */
package com.solnevel.touch.ball.game;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

/**
 * All game state lives in instance fields that the anonymous sprites, handlers and listeners built
 * in onCreateScene read and change directly.
 */
public class AndEngineBallGameActivity extends SimpleBaseGameActivity {

	// ===========================================================
	// Constants
	// ===========================================================

	private static int CAMERA_WIDTH;
	/**
	 * Both camera sizes are static and set in onCreateEngineOptions, which the engine calls before
	 * resources and scene are created; every later size and position, BonusBall placement
	 * included, reads them.
	 */
	private static int CAMERA_HEIGHT;

	// ===========================================================
	// Fields
	// ===========================================================

	private final String GROUND = "ground";
	/**
	 * Parking coordinates for bonus sprites that are not in play, well outside the 600 x 1024
	 * camera.
	 */
	private final float OUT_OF_SCREEN_X = -500;
	private final float OUT_OF_SCREEN_Y = -500;
	/**
	 * Downward gravity while no low-gravity bonus is active; onCreateScene puts it in place of the
	 * Earth value the world is built with, and the low-gravity bonus's stopBonusBall restores it.
	 */
	private final float WORLD_GRAVITY = 20;
	private final float BALL_BIG_GRAVITY_BONUS = 3;
	/**
	 * Gravity while the low-gravity bonus is active: 5 instead of 20, a quarter of the normal
	 * pull.
	 */
	private final float BALL_LOW_GRAVITY_BONUS = 5;
	/**
	 * Multipliers jumpFace applies to the touch offsets; at 1 the pixel offset becomes the
	 * velocity unchanged.
	 */
	private final float BALL_SPEED_Y = 1;
	private final float BALL_SPEED_X = 1;

	/**
	 * The player's ball sprite; ballBody below is its Box2D body, which scaleBall replaces with a
	 * new one, so code that needs the current body reads that field at use time.
	 */
	private AnimatedSprite face;
	private Body ballBody;

	private BitmapTextureAtlas mBallBitmapTextureAtlas;
	private TiledTextureRegion mBallTextureRegion;

	private BitmapTextureAtlas mBonusBallType1BitmapTextureAtlas;
	private TiledTextureRegion mBonusBallType1TextureRegion;

	private BitmapTextureAtlas mBonusBallType2BitmapTextureAtlas;
	private TiledTextureRegion mBonusBallType2TextureRegion;

	private BitmapTextureAtlas mBonusBallType4BitmapTextureAtlas;
	private TiledTextureRegion mBonusBallType4TextureRegion;

	private BitmapTextureAtlas mBackgroundBitmapTextureAtlas;
	private ITextureRegion mBackgroundTextureRegion;

	private PhysicsWorld mPhysicsWorld;
	private Font mFont;

	/**
	 * Score of the current round: +1 per tap, +2 from the points bonus; gameOver compares it with
	 * the stored best and then sets it back to 0.
	 */
	private long jumpCounter = 0;
	private Text scoreText;
	/**
	 * Set by gameOver, and by the bomb before its explosion ends, so the ground contact and bonus
	 * overlap checks ignore events while a round is ending; Try Again clears it.
	 */
	private boolean isGameOver;
	/**
	 * Latch so a bonus fires once per appearance: the overlap check clears it before runBonus, and
	 * resetBonusBall sets it again.
	 */
	private boolean isBonusLive;
	private Text gameOverText;
	private Sprite tryAgainButton;
	private Sprite backMenuButton;
	private BitmapTextureAtlas mTryAgainBitmapTextureAtlas;
	private ITextureRegion mTryAgainTextureRegion;
	private BitmapTextureAtlas mBackMenuBitmapTextureAtlas;
	private ITextureRegion mBackMenuTextureRegion;
	/**
	 * Top edge of the play area in pixels; set to 0 in onCreateResources and used for the roof,
	 * the side walls and the range of bonus start heights.
	 */
	private float borderYStart;
	/**
	 * Bonus currently chosen by BonusBallTimer, null until its first firing; it stays set after
	 * the bonus is hidden, so the timer and Try Again can stop and reset it.
	 */
	private BonusBall bonusBall;
	/**
	 * Order is fixed in onCreateScene and read by index: 0 extra points, 1 bomb, 2 smaller ball, 3
	 * lower gravity; BonusBallTimer treats index 1 as the bomb.
	 */
	private ArrayList<BonusBall> bonusBallList;
	/**
	 * Bonus timer, registered on the scene only while a round runs; each path that ends a bonus
	 * calls reset() on it so the next one can be scheduled.
	 */
	TimerHandler spriteTimerHandler;
	/**
	 * Multiplier for jump velocity; the only assignment in this class sets it to 1.
	 */
	private float ballSpeedBonus;
	private Sprite highScore;
	private BitmapTextureAtlas mHighScoreBitmapTextureAtlas;
	private ITextureRegion mHighScoreTextureRegion;
	private Scene mScene;
	private Sprite helpButton;
	private BitmapTextureAtlas mHelpTextureAtlas;
	private ITextureRegion mHelpTextureRegion;
	/**
	 * Link that copies ballBody's position to face; scaleBall unregisters it and creates a new one
	 * for the new body.
	 */
	private PhysicsConnector faceConnector;
	private IUpdateHandler bonusBallCollisionChecking;
	/**
	 * Countdown modifiers by index: 0 for "3", 1 for "2", 2 for "1". Each finish listener resets
	 * and registers the next index, so onCreateScene must add them in that order.
	 */
	private ArrayList<ScaleModifier> smArray;
	/**
	 * Kept in a field because gameOver removes it from the world and Try Again installs it again.
	 */
	private ContactListener ballCollisionCheckingCL;
	/**
	 * new Handler() binds to the Looper of the thread running onCreateEngineOptions; gameOver
	 * posts the score upload through it.
	 */
	private Handler postScoreHandler;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.andengine.ui.activity.BaseGameActivity#onCreateEngineOptions()
	 */
	@Override
	public EngineOptions onCreateEngineOptions() {

		// Fixed 600 x 1024 virtual resolution; RatioResolutionPolicy keeps this aspect ratio on
		// any screen.
		CAMERA_WIDTH = 600;
		CAMERA_HEIGHT = 1024;

		final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// we need it for posting to score loop server
		postScoreHandler = new Handler();

		// true asks for full screen; portrait is locked to match the taller-than-wide camera.
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.andengine.ui.activity.BaseGameActivity#onCreateResources()
	 */
	@Override
	public void onCreateResources() {

		// Asset names below are relative to assets/gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// get the ball face animation from intent
		String ballPic;
		int ballTileds;
		int ballWidth;
		String bgName;
		// The launching Intent must carry BALL (ball sheet file), TILEDS (frame count), BALL_WIDTH
		// (sheet width) and COURT (background file).
		Bundle b = getIntent().getExtras();
		ballPic = b.getString("BALL");
		ballTileds = b.getInt("TILEDS");
		ballWidth = b.getInt("BALL_WIDTH");

		// The ball sheet is BALL_WIDTH x 67, cut into TILEDS equal frames in one row; a 414-wide
		// sheet with 6 frames gives 69-px frames, and jumpFace uses the frame width to find the
		// ball's middle.
		mBallBitmapTextureAtlas = new BitmapTextureAtlas(getTextureManager(),
				ballWidth, 67, TextureOptions.BILINEAR);
		mBallTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mBallBitmapTextureAtlas, this, ballPic,
						0, 0, ballTileds, 1);

		// Each bonus sheet is 414 x 67 with 6 frames, so each bonus sprite is 69 x 67; the start
		// positions in startBonusBall and the exit example in onManagedUpdate follow from this
		// size.
		mBonusBallType1BitmapTextureAtlas = new BitmapTextureAtlas(
				getTextureManager(), 414, 67, TextureOptions.BILINEAR);
		mBonusBallType1TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mBonusBallType1BitmapTextureAtlas, this,
						"bomb_gf.png", 0, 0, 6, 1); // 414x67

		mBonusBallType2BitmapTextureAtlas = new BitmapTextureAtlas(
				getTextureManager(), 414, 67, TextureOptions.BILINEAR);
		mBonusBallType2TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mBonusBallType2BitmapTextureAtlas, this,
						"bonus_small_ball_gf.png", 0, 0, 6, 1); // 414x67

		mBonusBallType4BitmapTextureAtlas = new BitmapTextureAtlas(
				getTextureManager(), 414, 67, TextureOptions.BILINEAR);
		mBonusBallType4TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mBonusBallType4BitmapTextureAtlas, this,
						"bonus_ball_low_gf.png", 0, 0, 6, 1); // 414x67

		bgName = b.getString("COURT");
		// The background atlas has the camera's size, so the court image has to fit in 600 x 1024.
		mBackgroundBitmapTextureAtlas = new BitmapTextureAtlas(
				getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT, TextureOptions.BILINEAR);
		mBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBackgroundBitmapTextureAtlas, this, bgName, 0,
						0);

		mTryAgainBitmapTextureAtlas = new BitmapTextureAtlas(
				getTextureManager(), 379, 91, TextureOptions.BILINEAR);
		mTryAgainTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mTryAgainBitmapTextureAtlas, this,
						"button_try_again.png", 0, 0);

		mBackMenuBitmapTextureAtlas = new BitmapTextureAtlas(
				getTextureManager(), 379, 91, TextureOptions.BILINEAR);
		mBackMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBackMenuBitmapTextureAtlas, this,
						"button_menu.png", 0, 0);

		mHighScoreBitmapTextureAtlas = new BitmapTextureAtlas(
				getTextureManager(), 250, 357, TextureOptions.BILINEAR);
		mHighScoreTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mHighScoreBitmapTextureAtlas, this,
						"high_score.png", 0, 0);

		mHelpTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 128,
				128, TextureOptions.BILINEAR);
		mHelpTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mHelpTextureAtlas, this, "button_help.png", 0,
						0);

		// An atlas has to be loaded before the scene can draw its regions; creating the regions
		// above only places the images in the atlases.
		mBallBitmapTextureAtlas.load();

		mBonusBallType1BitmapTextureAtlas.load();
		mBonusBallType2BitmapTextureAtlas.load();
		mBonusBallType4BitmapTextureAtlas.load();

		mBackgroundBitmapTextureAtlas.load();
		mTryAgainBitmapTextureAtlas.load();
		mBackMenuBitmapTextureAtlas.load();
		mHighScoreBitmapTextureAtlas.load();
		mHelpTextureAtlas.load();

		// Plok.ttf at size 40, antialiased and white, in its own 512 x 512 atlas; the score,
		// countdown and game over texts all share it.
		FontFactory.setAssetBasePath("font/");
		this.mFont = FontFactory.createFromAsset(this.getFontManager(),
				this.getTextureManager(), 512, 512, TextureOptions.BILINEAR,
				this.getAssets(), "Plok.ttf", 40, true, Color.WHITE);
		this.mFont.load();

		// Initial round state is set here, before onCreateScene, because the scene code reads
		// borderYStart and bonusBallList while it builds the walls and bonuses.
		borderYStart = 0;
		isGameOver = false;
		isBonusLive = true;
		bonusBallList = new ArrayList<BonusBall>();
		bonusBall = null;
		ballSpeedBonus = 1;

		// Capacity 3 for the three countdown steps; onCreateScene fills it in order.
		smArray = new ArrayList<ScaleModifier>(3);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.andengine.ui.activity.BaseGameActivity#onCreateScene()
	 */
	@Override
	public Scene onCreateScene() {

		// show the fps
		this.mEngine.registerUpdateHandler(new FPSLogger());

		// scene is the game interface
		mPhysicsWorld = new PhysicsWorld(new Vector2(0,
				SensorManager.GRAVITY_EARTH), false);
		// The world starts with Earth gravity and with sleeping bodies disabled; gravity is
		// replaced with WORLD_GRAVITY further down. The world does not step until the countdown
		// ends, because only then is it registered as an update handler.
		this.mScene = new Scene();

		final VertexBufferObjectManager vertexBufferObjectManager = this
				.getVertexBufferObjectManager();

		// Background sprite at 0,0 with the camera's size, drawn behind every entity.
		SpriteBackground bg = new SpriteBackground(new Sprite(0, 0,
				this.mBackgroundTextureRegion, vertexBufferObjectManager));

		mScene.setBackground(bg);

		// count down 3-1
		final Text titleText3 = new Text(0, 0, this.mFont, "3",
				new TextOptions(HorizontalAlign.CENTER),
				this.getVertexBufferObjectManager());

		final Text titleText2 = new Text(0, 0, this.mFont, "2",
				new TextOptions(HorizontalAlign.CENTER),
				this.getVertexBufferObjectManager());

		final Text titleText1 = new Text(0, 0, this.mFont, "1",
				new TextOptions(HorizontalAlign.CENTER),
				this.getVertexBufferObjectManager());

		// scaleModifiers for the count down
		ScaleModifier sm = (new ScaleModifier(1, 0, 5,
				new IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// When "3" finishes its one-second growth from scale 0 to 5, it is removed
						// and "2" takes over. The next modifier is reset first because a finished
						// modifier does nothing, and the same modifiers are reused every round.
						mScene.detachChild(titleText3);
						smArray.get(1).reset();
						titleText2.registerEntityModifier(smArray.get(1));
						mScene.attachChild(titleText2);

					}
				}));
		smArray.add(sm);
		// Each digit is centred from its unscaled size and then given scale 0, so it stays
		// invisible until its modifier starts.
		titleText3.setPosition((CAMERA_WIDTH - titleText3.getWidth()) * 0.5f,
				(CAMERA_HEIGHT - titleText3.getHeight()) * 0.5f);
		titleText3.setScale(0);
		titleText3.registerEntityModifier(smArray.get(0));

		titleText2.setPosition((CAMERA_WIDTH - titleText2.getWidth()) * 0.5f,
				(CAMERA_HEIGHT - titleText2.getHeight()) * 0.5f);
		titleText2.setScale(0);

		ScaleModifier sm1 = (new ScaleModifier(1, 0, 5,
				new IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// Same hand-off from "2" to "1", using index 2.
						mScene.detachChild(titleText2);
						smArray.get(2).reset();
						titleText1.registerEntityModifier(smArray.get(2));
						mScene.attachChild(titleText1);

					}
				}));
		smArray.add(sm1);
		titleText1.setPosition((CAMERA_WIDTH - titleText1.getWidth()) * 0.5f,
				(CAMERA_HEIGHT - titleText1.getHeight()) * 0.5f);
		titleText1.setScale(0);

		ScaleModifier sm2 = (new ScaleModifier(1, 0, 5,
				new IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						mScene.detachChild(titleText1);

						// The ball and score appear only now; the ball's touch handler ignores
						// taps while it is hidden.
						scoreText.setVisible(true);
						face.setVisible(true);

						// register the game object when the count down is done
						mScene.registerUpdateHandler(mPhysicsWorld);
						// Physics and the bonus timer start here and nowhere else, so nothing
						// moves during the countdown; gameOver unregisters both, and Try Again
						// replays this countdown to register them again. reset() restarts the
						// timer's current wait.
						mScene.registerUpdateHandler(spriteTimerHandler);
						spriteTimerHandler.reset();

					}

				}));

		smArray.add(sm2);
		// The text buffer is sized for "Score: XXXX", 11 characters: "Score: " plus four digits.
		scoreText = new Text(0, 3, this.mFont, "Score: 0", "Score: XXXX"
				.length(), new TextOptions(HorizontalAlign.CENTER),
				vertexBufferObjectManager);

		scoreText.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);
		// Drawn at 80% opacity with standard alpha blending so play shows through; it stays hidden
		// until the countdown ends.
		scoreText.setAlpha(0.8f);
		scoreText.setVisible(false);
		mScene.attachChild(scoreText);

		// ground, roof, left and right wall
		final Rectangle ground = new Rectangle(0, CAMERA_HEIGHT, CAMERA_WIDTH,
				0, vertexBufferObjectManager);
		// Zero-thickness static boxes on four sides: ground at y = 1024, roof at borderYStart,
		// left at x = 0, right at x = 598. Only the ground gets user data, so the contact listener
		// can tell it from the other walls.
		final Rectangle roof = new Rectangle(0, borderYStart, CAMERA_WIDTH, 0,
				vertexBufferObjectManager);
		final Rectangle left = new Rectangle(0, borderYStart, 0,
				CAMERA_HEIGHT - borderYStart, vertexBufferObjectManager);
		final Rectangle right = new Rectangle(CAMERA_WIDTH - 2, borderYStart, 0,
				CAMERA_HEIGHT - borderYStart, vertexBufferObjectManager);

		// Density 0, elasticity 0.5, friction 0.5: static walls need no mass, and with 0.5 on both
		// ball and wall the ball rebounds at about half its incoming speed.
		FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f,
				0.5f);

		// create physics objects for walls and games items
		PhysicsFactory.createBoxBody(mPhysicsWorld, ground,
				BodyType.StaticBody, wallFixtureDef).setUserData(GROUND);
		PhysicsFactory.createBoxBody(mPhysicsWorld, roof, BodyType.StaticBody,
				wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, left, BodyType.StaticBody,
				wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, right, BodyType.StaticBody,
				wallFixtureDef);

		// Same bounce and friction as the walls but density 1, so the dynamic ball has mass.
		FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f,
				0.5f);

		// The ball starts at the screen centre, 300 x 512.
		this.face = new AnimatedSprite(CAMERA_WIDTH / 2, CAMERA_HEIGHT / 2,
				this.mBallTextureRegion, this.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				Log.d(getClass().getSimpleName(), "onAreaTouched action "
						+ pSceneTouchEvent.isActionDown() + " x = "
						+ pTouchAreaLocalX + " y = " + pTouchAreaLocalY);

				// The hidden ball (countdown, game over) keeps its touch area, so it must not score.
				if (pSceneTouchEvent.isActionDown() && this.isVisible()) {
					Log.d(getClass().getSimpleName(), "onAreaTouched in down ");
					// Returning true claims the touch so it goes no further.
					jumpFace(this, pTouchAreaLocalX, pTouchAreaLocalY);
					return true;
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			};
		};
		// The ball is drawn at double size, and the body below is built after the scale is set,
		// the same order scaleBall uses; scaleBall(2) returns to this size after the small-ball
		// bonus.
		face.setScale(2);
		// 200 ms per frame, looping.
		this.face.animate(200, true);
		this.face.setVisible(false);
		// The touch area stays registered for the whole activity, which is why onAreaTouched
		// checks visibility.
		mScene.registerTouchArea(face);

		ballBody = PhysicsFactory.createCircleBody(mPhysicsWorld, face,
				BodyType.DynamicBody, objectFixtureDef);
		// PhysicsConnector is a Connector between the sprite and body. if the
		// body is changed, the sprite change too.
		faceConnector = new PhysicsConnector(face, ballBody, true, false);
		// true, false: the connector copies the body's position to the sprite but not its
		// rotation, so the ball face stays upright.
		mPhysicsWorld.registerPhysicsConnector(faceConnector);

		// jumpFace reads the body back from here.
		this.face.setUserData(ballBody);

		this.mScene.attachChild(face);

		// The pooled vector goes back to the pool right after use instead of being allocated for
		// each call.
		Vector2 gravity = Vector2Pool.obtain(0, WORLD_GRAVITY);
		mPhysicsWorld.setGravity(gravity);
		Vector2Pool.recycle(gravity);

		bonusBall = null;

		// ofcurse you can edit the timer, the images or the bonus events :-)
		// bonus with extra points
		bonusBallList.add(new BonusBall(OUT_OF_SCREEN_X, OUT_OF_SCREEN_Y,
				mBallTextureRegion, vertexBufferObjectManager, true) {

			// Points bonus: hide and re-arm it, restart the timer, and add 2 to the score.
			@Override
			public void runBonus() {
				super.runBonus();

				resetBonusBall();
				spriteTimerHandler.reset();
				// two extra points
				jumpCounter += 2;
				scoreText.setText("Score: " + jumpCounter);
			}

		});
		// Each bonus is attached once and reused; startBonusBall and resetBonusBall only move,
		// show and hide it.
		mScene.attachChild(bonusBallList.get(0));
		// bombs
		bonusBallList.add(new BonusBall(OUT_OF_SCREEN_X, OUT_OF_SCREEN_Y,
				mBonusBallType1TextureRegion, vertexBufferObjectManager, false) {

			@Override
			public void runBonus() {
				super.runBonus();
				// isGameOver is set at once, before the explosion, so the ground contact and
				// overlap checks stay quiet until gameOver runs at the animation's end.
				isGameOver = true;
				face.setVisible(false);
				this.setVelocity(0);
				// The explosion is doubled in size and played once at 100 ms per frame, about 0.6
				// s for 6 frames; the bomb is built with shouldAnimate false, so it animates only
				// here.
				this.setScale(2);
				this.animate(100, false, new IAnimationListener() {

					@Override
					public void onAnimationStarted(
							AnimatedSprite pAnimatedSprite,
							int pInitialLoopCount) {
					}

					@Override
					public void onAnimationLoopFinished(
							AnimatedSprite pAnimatedSprite,
							int pRemainingLoopCount, int pInitialLoopCount) {
					}

					@Override
					public void onAnimationFrameChanged(
							AnimatedSprite pAnimatedSprite,
							int pOldFrameIndex, int pNewFrameIndex) {
						Log.d(getClass().getSimpleName(),
								"bomb animation index " + pNewFrameIndex);
					}

					@Override
					public void onAnimationFinished(
							AnimatedSprite pAnimatedSprite) {
						Log.d(getClass().getSimpleName(),
								"bomb animation finish");

						// Park the bomb, restart the timer and restore its scale, then end the
						// round; gameOver unregisters the timer, so the restart has no effect
						// until the next countdown registers it.
						resetBonusBall();
						spriteTimerHandler.reset();

						setScale(1);

						gameOver();

					}
				});

				// and boom - you dead !
			}

		});
		mScene.attachChild(bonusBallList.get(1));

		// bonus with scale up and down
		bonusBallList.add(new BonusBall(OUT_OF_SCREEN_X, OUT_OF_SCREEN_Y,
				mBonusBallType2TextureRegion, vertexBufferObjectManager, true) {

			@Override
			public void stopBonusBall() {
				super.stopBonusBall();
				// Undo for the small-ball bonus, run when the timer picks the next bonus or on Try
				// Again: back to the normal scale of 2.
				scaleBall(2f);
			}

			@Override
			public void runBonus() {
				super.runBonus();
				resetBonusBall();
				spriteTimerHandler.reset();
				// Shrinks the ball from scale 2 to 1.5, 75% of its size, through scaleBall so the
				// collision circle shrinks too; it stays small until the next timer firing, 5 to
				// 10 s later.
				scaleBall(1.5f);
			}

		});
		mScene.attachChild(bonusBallList.get(2));

		// bonus with lower gravity
		bonusBallList.add(new BonusBall(OUT_OF_SCREEN_X, OUT_OF_SCREEN_Y,
				mBonusBallType4TextureRegion, vertexBufferObjectManager, true) {

			@Override
			public void stopBonusBall() {
				super.stopBonusBall();
				// Restores the normal gravity of 20.
				Vector2 gravity = Vector2Pool.obtain(0, WORLD_GRAVITY);
				mPhysicsWorld.setGravity(gravity);
				Vector2Pool.recycle(gravity);
			}

			@Override
			public void runBonus() {
				super.runBonus();
				resetBonusBall();
				spriteTimerHandler.reset();
				// Gravity drops from 20 to 5 until the next timer firing calls stopBonusBall.
				Vector2 gravity = Vector2Pool.obtain(0, BALL_LOW_GRAVITY_BONUS);
				mPhysicsWorld.setGravity(gravity);

				Vector2Pool.recycle(gravity);
			}

		});
		mScene.attachChild(bonusBallList.get(3));

		// this chose the bonus and set the timer
		BonusBallTimer bonusBallTimer = new BonusBallTimer();
		// First fires after 5 s, later after the random time BonusBallTimer sets. It is built
		// without auto-reset, so after each firing it waits for reset(), which comes from
		// runBonus, from a bonus leaving the screen or from the end of the countdown. The callback
		// needs the handler and the handler needs the callback, so the handler is passed in after
		// construction.
		spriteTimerHandler = new TimerHandler(5f, bonusBallTimer);
		bonusBallTimer.setSpriteTimerHandler(spriteTimerHandler);

		// create the buttons
		helpButton = new Sprite(CAMERA_WIDTH / 2
				- (mHelpTextureRegion.getWidth() / 2), CAMERA_HEIGHT
				- mHelpTextureRegion.getHeight() - 50,
				this.mHelpTextureRegion, vertexBufferObjectManager) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				Log.d(getClass().getSimpleName(), "help was clicked");

				// Acts on release, not on press.
				if (pSceneTouchEvent.isActionUp()) {
					Log.d(getClass().getSimpleName(), "onAreaTouched in up");
					Intent i = new Intent(AndEngineBallGameActivity.this,
							HelpActivity.class);
					startActivity(i);
					return true;
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			};
		};

		backMenuButton = new Sprite(CAMERA_WIDTH / 2
				- (mBackMenuTextureRegion.getWidth() / 2), helpButton.getY()
				- mBackMenuTextureRegion.getHeight() - 10,
				this.mBackMenuTextureRegion, vertexBufferObjectManager) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				Log.d(getClass().getSimpleName(), "menu was clicked");

				if (pSceneTouchEvent.isActionUp()) {
					Log.d(getClass().getSimpleName(), "onAreaTouched in up");
					// Ends this activity and returns to the one that started it.
					finish();
					return true;
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			};
		};

		tryAgainButton = new Sprite(CAMERA_WIDTH / 2
				- (mTryAgainTextureRegion.getWidth() / 2), backMenuButton
				.getY()
				- mTryAgainTextureRegion.getHeight() - 10,
				this.mTryAgainTextureRegion, vertexBufferObjectManager) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				Log.d(getClass().getSimpleName(), "try again was clicked");

				if (pSceneTouchEvent.isActionUp()) {

					Log.d(getClass().getSimpleName(), "onAreaTouched in up");
					// register the game object when 'try again' is clicked
					gameOverText.clearEntityModifiers();
					mScene.detachChild(gameOverText);

					// Hide the best-score badge and stop its spin in case it was still animating.
					highScore.setVisible(false);
					highScore.clearEntityModifiers();

					// detach the buttons when the game start again
					mScene.unregisterTouchArea(tryAgainButton);
					mScene.unregisterTouchArea(backMenuButton);
					mScene.unregisterTouchArea(helpButton);
					mScene.detachChild(tryAgainButton);
					mScene.detachChild(backMenuButton);
					mScene.detachChild(helpButton);

					// Undo any lasting bonus effect and park the current bonus; the scale of 2 is
					// then set again in every case.
					if (bonusBall != null) {
						bonusBall.stopBonusBall();
						bonusBall.resetBonusBall();
					}

					scaleBall(2);

					// Move the body to the screen centre in metres: 300 / 32 = 9.375 and 512 / 32
					// = 16 at the default ratio of 32 pixels per metre.
					ballBody.setTransform(CAMERA_WIDTH / 2
							/ PIXEL_TO_METER_RATIO_DEFAULT,
							CAMERA_HEIGHT / 2 / PIXEL_TO_METER_RATIO_DEFAULT,
							0);

					// Zero velocity, so the next round starts with the ball falling from rest.
					setBodyVelocity(ballBody, 0, 0);

					// gameOver removed the listener; without this line the ground would not end
					// the next round.
					mPhysicsWorld
							.setContactListener(ballCollisionCheckingCL);
					scoreText.setVisible(false);
					// gameOver already set jumpCounter to 0, so this shows "Score: 0" while the
					// text is hidden.
					scoreText.setText("Score: " + jumpCounter);

					// Replay the countdown from "3"; its last step registers physics and the timer
					// again. isGameOver is cleared now, but nothing moves until then.
					titleText3.setScale(0);
					smArray.get(0).reset();
					titleText3.registerEntityModifier(smArray.get(0));
					mScene.attachChild(titleText3);
					isGameOver = false;
					return true;
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			};
		};

		// create game over text
		gameOverText = new Text(0, 0, this.mFont, getString(R.string.game_over),
				new TextOptions(HorizontalAlign.CENTER),
				this.getVertexBufferObjectManager());
		// Centred once here; gameOver only animates it.
		gameOverText.setPosition(
				(CAMERA_WIDTH - gameOverText.getWidth()) * 0.5f,
				(CAMERA_HEIGHT - gameOverText.getHeight()) * 0.5f);

		// collision checking
		ballCollisionCheckingCL = new ContactListener() {

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {
			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {
			}

			@Override
			public void endContact(Contact contact) {
			}

			@Override
			public void beginContact(Contact contact) {

				// Ends the round when the ball touches the ground, with either fixture order.
				// ballBody is read at call time, so the check still matches after scaleBall swaps
				// the body, and the isGameOver test blocks a second game over while the bomb is
				// ending the round.
				if (((contact.getFixtureA().getBody().getUserData() != null && contact
						.getFixtureA().getBody().getUserData().equals(GROUND)) || (contact
						.getFixtureB().getBody().getUserData() != null && contact
						.getFixtureB().getBody().getUserData().equals(GROUND)))
						&& (contact.getFixtureB().getBody().equals(ballBody) || contact
								.getFixtureA().getBody().equals(ballBody))) {

					if (!isGameOver) {
						gameOver();
					}

				}
			}
		};

		mPhysicsWorld.setContactListener(ballCollisionCheckingCL);

		// creating a checking for touch the bonus ball
		bonusBallCollisionChecking = new IUpdateHandler() {

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {

				// Runs every frame. collidesWith compares the two sprites' shapes, not physics
				// bodies, and fires only while the ball is visible, the bonus is armed and the
				// round is running. isBonusLive is cleared before runBonus so later frames of the
				// same overlap do nothing.
				if (bonusBall != null && bonusBall.collidesWith(face)) {

					if (face.isVisible() && isBonusLive && !isGameOver) {
						Log.d(getClass().getSimpleName(),
								"bonusBall touch  face");

						// if the bonus was touched, set the bonus to disable
						// and run it
						isBonusLive = false;
						bonusBall.runBonus();

					}

				}

			}
		};
		// Registered once on the scene, unlike the physics world and the timer, so it also runs
		// between rounds; the guards above keep it idle then.
		mScene.registerUpdateHandler(bonusBallCollisionChecking);

		// Best-score badge just under the score text, starting at the text's horizontal middle;
		// only gameOver shows it, and only on a new record.
		highScore = new Sprite(scoreText.getX() + scoreText.getWidth() / 2,
				scoreText.getY() + scoreText.getHeight() + 5,
				mHighScoreTextureRegion, vertexBufferObjectManager);
		highScore.setVisible(false);
		mScene.attachChild(highScore);

		// Attaching "3", whose modifier is already registered, starts the countdown as soon as the
		// scene runs.
		mScene.attachChild(titleText3);

		return mScene;
	}

	/**
	 * game over and if high score was beat enable this high score
	 */
	protected void gameOver() {

		Log.d(getClass().getSimpleName(), "game overrrrrr");

		isGameOver = true;

		// Stop stepping physics and the bonus timer; the ball freezes where it is and no new bonus
		// is scheduled until the next countdown ends.
		this.mScene.unregisterUpdateHandler(mPhysicsWorld);
		this.mScene.unregisterUpdateHandler(spriteTimerHandler);
		if (mPhysicsWorld != null) {
			mPhysicsWorld.setContactListener(null);
		}
		face.setVisible(false);

		// if the high score is updated, present a message. uses item modifiers
		// for cool animation
		SharedPreferences sp = getSharedPreferences("pref_file", MODE_PRIVATE);
		// The best score lives in private preferences under "heigh_score", 0 if absent; a tie does
		// not count as a new record.
		long hightScore = sp.getLong("heigh_score", 0);
		if (jumpCounter > hightScore) {

			Log.d(getClass().getSimpleName(), "high score");

			// commit() writes synchronously, so the value is stored before the next round reads
			// it.
			sp.edit().putLong("heigh_score", jumpCounter).commit();

			// the counter is reset below, before the posted runnable runs
			final long newHighScore = jumpCounter;
			// Posted to postScoreHandler, so submitScore runs later on that handler's Looper.
			postScoreHandler.post(new Runnable() {
				
				@Override
				public void run() {
					submitScore(newHighScore);
				}
			});

			highScore.setVisible(true);
			// The badge shrinks from scale 2 to 0.7 while spinning two full turns (720 degrees) in
			// 1 s; Try Again clears these modifiers.
			highScore.registerEntityModifier(new ScaleModifier(1f, 2f, 0.7f));
			highScore.registerEntityModifier(new RotationModifier(1f, 0, 720));

		}

		// The game over text grows from 0.1 to 2 with the same two turns in 1 s.
		gameOverText.registerEntityModifier(new ScaleModifier(1f, 0.1f, 2f));
		gameOverText.registerEntityModifier(new RotationModifier(1f, 0, 720));

		mScene.attachChild(gameOverText);

		// The buttons become touchable only now; Try Again removes them again.
		mScene.registerTouchArea(tryAgainButton);
		mScene.attachChild(tryAgainButton);

		mScene.registerTouchArea(backMenuButton);
		mScene.attachChild(backMenuButton);

		mScene.registerTouchArea(helpButton);
		mScene.attachChild(helpButton);

		// The next round counts from 0.
		jumpCounter = 0;

	}

	/**
	 * jump the face. count the jumps and set the ball speed
	 * 
	 * @param face
	 * @param pTouchAreaLocalX
	 * @param pTouchAreaLocalY
	 */
	private void jumpFace(final AnimatedSprite face,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

		Log.d(getClass().getSimpleName(), "jump face");

		// The body comes from the sprite's user data, set in onCreateScene.
		final Body faceBody = (Body) face.getUserData();

		// Local y runs downward from the sprite's top, so the negated value is an upward velocity
		// that grows the lower the ball is tapped: a tap 60 px down gives -60.
		float moveY = pTouchAreaLocalY * -1;
		float moveX = pTouchAreaLocalX;

		Log.d(getClass().getSimpleName(), "pic width / 2 "
				+ mBallTextureRegion.getWidth() / 2 + " current touch x "
				+ pTouchAreaLocalX);

		float picXHalf = this.mBallTextureRegion.getWidth() / 2;
		// Horizontal push away from the tapped side: with a 69-px frame, half is 34.5; a tap at x
		// = 20 gives +20 (right), and a tap at x = 50 gives -(50 - 34.5) = -15.5 (left).
		if (picXHalf < pTouchAreaLocalX) {
			// turn the value to negative value. move it to local x - 0.0 value
			moveX = (moveX - picXHalf) * -1;
		}

		Log.d(getClass().getSimpleName(), "moveX " + moveX + " moveY " + moveY);
		// Replaces the current velocity instead of adding to it; with both multipliers and
		// ballSpeedBonus at 1, a tap at (50, 60) sets (-15.5, -60).
		setBodyVelocity(faceBody, moveX * BALL_SPEED_X * ballSpeedBonus, moveY
				* BALL_SPEED_Y * ballSpeedBonus);

		// Each accepted tap scores one point, shown at once.
		jumpCounter++;
		scoreText.setText("Score: " + jumpCounter);

	}

	/**
	 * update the flow of object movement
	 * 
	 * @param body
	 * @param moveX
	 * @param moveY
	 */
	private void setBodyVelocity(final Body body, float moveX, float moveY) {

		Log.d(getClass().getSimpleName(), "moveX " + moveX + " moveY " + moveY);

		// Pooled vector, given back to the pool right after the body takes it.
		Vector2 velocity = Vector2Pool.obtain(moveX, moveY);

		body.setLinearVelocity(velocity);
		Vector2Pool.recycle(velocity);
	}

	/**
	 * when the ball become bigger or smaller, recreate the body of the ball for reset the radius of the circle
	 * 
	 * @param size
	 */
	public void scaleBall(float size) {

		// get the speed of the ball
		Vector2 velocity = this.ballBody.getLinearVelocity();
		// scale the sprite
		this.face.setScale(size);
		// unregister the body
		mPhysicsWorld.unregisterPhysicsConnector(faceConnector);
		// destroy the body
		mPhysicsWorld.destroyBody(ballBody);

		// create new body with the new sprite and size
		FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f,
				0.5f);

		// The new circle is built from the sprite at its new scale and current position, so the
		// ball keeps its place and its old velocity. The connector was removed and the old body
		// destroyed first, so nothing keeps syncing the sprite from a removed body.
		ballBody = PhysicsFactory.createCircleBody(mPhysicsWorld, face,
				BodyType.DynamicBody, objectFixtureDef);

		// set the new ball speed
		ballBody.setLinearVelocity(velocity);

		// register the body&sprite link
		faceConnector = new PhysicsConnector(face, ballBody, true, false);
		// ballBody and faceConnector now refer to the new objects, and the ground contact check
		// reads the new body through the field.
		mPhysicsWorld.registerPhysicsConnector(faceConnector);
	}


	/**
	 * Callback of spriteTimerHandler: ends the previous bonus and launches a new one.
	 */
	private class BonusBallTimer implements ITimerCallback {

		/**
		 * Same handler as the outer field, set through setSpriteTimerHandler after the handler is
		 * built.
		 */
		TimerHandler spriteTimerHandler;

		public BonusBallTimer() {

		}

		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			// random(5, 10) gives a whole number of seconds from 5 to 10; it is the wait before
			// the next firing, counted from the next reset().
			float secToStart = MathUtils.random(5,10);
			Log.d(getClass().getSimpleName(), "secToStart " + secToStart);
			spriteTimerHandler.setTimerSeconds(secToStart);

			// stop the current bonus and choose new one
			if (bonusBall != null) {
				// Undo scale or gravity effects and freeze the animation on frame 0.
				bonusBall.stopBonusBall();
			}
			
			BonusBall lastBonusBall = bonusBall;
			//run until choose new one
			while (lastBonusBall == bonusBall){
				int bonusType = MathUtils.random(0, 3);
				// no bomb with less then 10 points
				if (bonusType == 1 && jumpCounter < 10 ){
					continue;
				}
				bonusBall = bonusBallList.get(bonusType);
			}

			// Show the chosen bonus and send it across the screen.
			bonusBall.startBonusBall();

		}

		public void setSpriteTimerHandler(TimerHandler spriteTimerHandler) {
			this.spriteTimerHandler = spriteTimerHandler;
		}

	}

	/**
	 * inner class that represent the bonus ball
	 *
	 */
	private class BonusBall extends AnimatedSprite {
		/**
		 * Moves the sprite by its velocity each frame, apart from the Box2D world.
		 */
		private final PhysicsHandler mPhysicsHandler;

		/**
		 * false for the bomb, which stays on one frame until it explodes.
		 */
		private boolean shouldAnimate;

		public BonusBall(final float pX, final float pY,
				final TiledTextureRegion pTextureRegion,
				final VertexBufferObjectManager pVertexBufferObjectManager,
				boolean shouldAnimate) {

			super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
			mPhysicsHandler = new PhysicsHandler(this);

			this.registerUpdateHandler(mPhysicsHandler);

			setVelocity(0);
			setVisible(false);

			this.shouldAnimate = shouldAnimate;
		}

		/**
		 * Freezes on frame 0; subclasses extend it to undo their effect.
		 */
		public void stopBonusBall() {
			this.stopAnimation(0);
		}

		public void startBonusBall() {

			Log.d(getClass().getSimpleName(), "startBonusBall should animate "
					+ shouldAnimate);

			// start the animation
			if (shouldAnimate) {
				Log.d(getClass().getSimpleName(), "start animate");

				this.animate(300, true);
			}

			// generate random num for choose side to start the bonus
			boolean startFromLeft = MathUtils.random(0, 1) == 0;
			// Enters at either side edge: x = 0, or 600 - 69 = 531 for a 69-px bonus.
			this.setX(startFromLeft ? 0 : CAMERA_WIDTH - this.getWidth());
			//start in random possition
			float startYPos = MathUtils.random(borderYStart + 2, CAMERA_HEIGHT
					- 2 - this.getHeight() - 5);
			// y is uniform between 2 and 1024 - 2 - 67 - 5 = 950 for a 67-px-tall bonus, which
			// keeps it clear of the roof and the ground.
			this.setY(startYPos);
			// start from left to right or right to left
			this.setVelocity(startFromLeft ? 100 : -100);
			//start move the object to screen and we are in business. 
			this.setVisible(true);
		}

		/**
		 * Horizontal movement only, in pixels per second; at 100 it crosses the 600-px screen in
		 * about 6 s.
		 */
		public void setVelocity(final float pVelocityX) {
			this.mPhysicsHandler.setVelocity(pVelocityX, 0);
		}

		public void resetBonusBall() {
			// Parks the bonus hidden and still just off the left edge, x = -70 for a 69-px sprite,
			// and re-arms isBonusLive for its next appearance.
			setVisible(false);
			setVelocity(0);
			this.setX(0 - this.getWidth() - 1);
			isBonusLive = true;

		}

		@Override
		protected void onManagedUpdate(float pSecondsElapsed) {

			// The right-edge test does not check visibility, but a parked ball has its right edge
			// below zero, so it never fires there. The left-exit test needs isVisible() because
			// resetBonusBall parks the ball left of the screen; without it the reset would repeat
			// every frame. Example with a 69-px-wide bonus at 100 px/s: moving right from x = 0,
			// it resets after 531 px (about 5.3 s); moving left from x = 531, it resets after 600
			// px (6 s).
			if ((this.isVisible() && this.mX + this.getWidth() < 0)
					|| (this.mX + this.getWidth() > CAMERA_WIDTH)) {
				Log.d(getClass().getSimpleName(), "we r out from side");
				resetBonusBall();
				// Restart the timer so a new bonus is chosen after its interval.
				spriteTimerHandler.reset();
			}

			super.onManagedUpdate(pSecondsElapsed);
		}

		/**
		 * if touch the face, run bonus, get points and remove it or run
		 * animation and run the bomb. called when the bonus ball touches the face
		 */
		public void runBonus() {

		}
	}

	/*
	 * if user currently logged, post score to score loop server
	 */
	private void submitScore(double newScore) {
		try {
			// Any exception from the Scoreloop client is logged and dropped, and the game goes on.
			ScoreloopManagerSingleton.get().onGamePlayEnded(newScore, null);
		} catch (Exception e) {
			Log.d(getClass().getSimpleName(), "error submit hight score", e);
		}

	}

}
