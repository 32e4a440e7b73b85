/*
 * Runs the game's main menu. Balls drop into a walled Box2D box whose gravity follows the device
 * accelerometer, and tapping a ball kicks it against the current tilt. onCreateResources loads
 * every texture and picks one of four backgrounds at random. onCreateScene builds a scene with two
 * layers, child 0 for walls and balls and child 1 for buttons, then starts a two-second spawn
 * timer; addFace and jumpFace share mPhysicsWorld, mScene and the last sensor reading kept in
 * mGravityX and mGravityY. The Play, leaderboard and rate buttons slide in from the left and open
 * other activities when a touch is released.
 */
package com.solnevel.touch.ball.game;

import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;

import com.appbrain.AppBrain;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.scoreloop.client.android.core.model.Continuation;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.ease.EaseBounceInOut;
import org.andengine.util.modifier.ease.EaseBounceOut;

/**
 * Acts as the acceleration listener that steers physics gravity, and supplies an area-touch
 * handler that kicks a touched ball.
 */
public class MenuActivity extends SimpleLayoutGameActivity implements IAccelerationListener,IOnAreaTouchListener{
	// ===========================================================
	// Constants
	// ===========================================================
    
    private static final int CAMERA_WIDTH = 600;
    /**
     * The camera is the whole world in pixels, and walls, background atlas and button centring
     * derive from these two values; for example, buttons centre at 600 / 2 = 300.
     */
    private static final int CAMERA_HEIGHT = 1024;

	// ===========================================================
	// Fields
	// ===========================================================

    private PhysicsWorld mPhysicsWorld;
    /**
     * Counts spawned balls; addFace reads it to choose the next texture, and the spawn timer stops
     * re-arming once it reaches 3.
     */
    private int mFaceCount = 0;

    /**
     * Holds the latest accelerometer x and y, which become Box2D gravity and, negated and scaled
     * by 50, the kick in jumpFace; both stay 0 until the first sensor event, so a tap before then
     * sets velocity (0, 0).
     */
    private float mGravityX;
    private float mGravityY;

    private Scene mScene;

    private BitmapTextureAtlas mBallBitmapTextureAtlas; 
    private BitmapTextureAtlas mBallGolfBitmapTextureAtlas;
    private BitmapTextureAtlas mBallBasketBitmapTextureAtlas;
    private BitmapTextureAtlas mBallBaseBallBitmapTextureAtlas;
    
    private BitmapTextureAtlas mPlayTextureAtlas;
    private BitmapTextureAtlas mRateUsTextureAtlas;
    
    private BitmapTextureAtlas mLeaderboardTextureAtlas;
    private ITextureRegion mLeaderboardTextureRegion;

    private BitmapTextureAtlas mBackgroundBitmapTextureAtlas;
	private ITextureRegion mBackgroundTextureRegion;
    
	private TiledTextureRegion mBallTextureRegion;
    private TiledTextureRegion mBallGolfTextureRegion;
    private TiledTextureRegion mBallBasketTextureRegion;
    private TiledTextureRegion mBallBaseBallTextureRegion;
    
    private ITextureRegion mPlayTextureRegion;
    private ITextureRegion mRateUsTextureRegion;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
    	/**
    	 * Init AppBrain
    	 * */
    	try {
    		// A failure of the ad SDK is only logged, so the menu still starts without it.
    		AppBrain.init(this);
        } catch (Exception e) {
            Log.d(getLocalClassName(), "cant init AppBrain");
        }
    }
	@Override
	public EngineOptions onCreateEngineOptions() {
	    final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        // Fullscreen, fixed portrait, and the ratio policy keeps the 600:1024 aspect when scaling
        // to the real screen.
        return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
	}

	@Override
	public void onCreateResources() {
	    // Asset names below are resolved under assets/gfx/.
	    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        
        // Each ball atlas holds one row of frames 67 high and 69 wide: 414/6, 207/3, 1035/15 and
        // 966/14 all give 69, so any ball fits the spawn range used in onCreateScene.
        mBallBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 414, 67, TextureOptions.BILINEAR);
        mBallTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBallBitmapTextureAtlas, this, "ball.png", 0, 0, 6, 1);
        
        //golf ball
        mBallGolfBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 207, 67, TextureOptions.BILINEAR);
        mBallGolfTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBallGolfBitmapTextureAtlas, this, "golf_gf.png", 0, 0, 3, 1);
        
        //basketball
        mBallBasketBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1035, 67, TextureOptions.BILINEAR);
        mBallBasketTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBallBasketBitmapTextureAtlas, this, "basketball_gf.png", 0, 0, 15, 1);
        
        //baseball
        mBallBaseBallBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 966, 67, TextureOptions.BILINEAR);
        mBallBaseBallTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBallBaseBallBitmapTextureAtlas, this, "baseball_gf.png", 0, 0, 14, 1);
        
        mPlayTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 300, 200, TextureOptions.BILINEAR);
        mPlayTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mPlayTextureAtlas, this, "button_play.png", 0, 0);

        mLeaderboardTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 300, 200, TextureOptions.BILINEAR);
        mLeaderboardTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mLeaderboardTextureAtlas, this, "button_leaderboard.png", 0, 0);

        mRateUsTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 300, 200, TextureOptions.BILINEAR);
        mRateUsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mRateUsTextureAtlas, this, "button_rateus.png", 0, 0);
        
	    
        // MathUtils.random on ints includes both bounds, so 0..3 gives each of the four
        // backgrounds an equal chance on every launch.
        int bgType = MathUtils.random(0, 3);
        String bgName = "";
        switch (bgType) {
        case 0:
            bgName = "soccer-field.jpg";
            break;
        case 1:
            bgName = "basketball_court.jpg";
            break;
        case 2:
            bgName = "baseball_court.jpg";
            break;
        case 3:
            bgName = "golf_court.jpg";
            break;
        default:
            bgName = "soccer-field.jpg";
            break;
        }

        // The background atlas has the camera's size, so the image is placed at 1:1 over the whole
        // view.
        mBackgroundBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT, TextureOptions.BILINEAR);
        mBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBackgroundBitmapTextureAtlas, this, bgName, 0, 0);

        // Texture regions only point into atlases; each atlas must be loaded to reach the GPU,
        // otherwise sprites using it have no texture to draw.
        mBallBitmapTextureAtlas.load();
        mBallGolfBitmapTextureAtlas.load();
        mBallBasketBitmapTextureAtlas.load();
        mBallBaseBallBitmapTextureAtlas.load();
        
        mPlayTextureAtlas.load();
        mBackgroundBitmapTextureAtlas.load();
        
        mLeaderboardTextureAtlas.load();
        mRateUsTextureAtlas.load();
	}

	@Override
	public Scene onCreateScene() {
		mEngine.registerUpdateHandler(new FPSLogger());
		
        // The terms dialog is a UI operation, so it is posted to the Android UI thread instead of
        // running in scene creation.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ScoreloopManagerSingleton.get().askUserToAcceptTermsOfService(MenuActivity.this, new Continuation<Boolean>() {
                    @Override
                    public void withValue(final Boolean termsAccepted, final Exception e) {
                        // Both results are ignored here; this call only shows the prompt early,
                        // and the leaderboard button asks again.
                        if (null != termsAccepted) {
                            if (termsAccepted) {
                            } else {
                            }
                        }
                    }
                });
            }
        });
        
        /**
         * Init Physics
         * */
        mPhysicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);

        // Child 0 receives walls and balls and child 1 the buttons; later code finds them only
        // through getChildByIndex(0) and (1), so this attach order fixes their roles, and child 1
        // draws above child 0.
        mScene = new Scene();
        Entity FaceLayer = new Entity();
        Entity UiLayer = new Entity();
        mScene.attachChild(FaceLayer);
        mScene.attachChild(UiLayer);

        final VertexBufferObjectManager vertexBufferObjectManager = this.getVertexBufferObjectManager();
        

        final SpriteBackground bg = new SpriteBackground(new Sprite(0, 0, this.mBackgroundTextureRegion, vertexBufferObjectManager));        
        mScene.setBackground(bg);

        // Each wall is a 2-pixel strip along one screen edge, e.g. the ground sits at y = 1024 - 2
        // = 1022, closing a box that keeps balls in view.
        final Rectangle ground = new Rectangle(0, CAMERA_HEIGHT - 2, CAMERA_WIDTH, 2, vertexBufferObjectManager);
        final Rectangle roof = new Rectangle(0, 0, CAMERA_WIDTH, 2, vertexBufferObjectManager);
        final Rectangle left = new Rectangle(0, 0, 2, CAMERA_HEIGHT, vertexBufferObjectManager);
        final Rectangle right = new Rectangle(CAMERA_WIDTH - 2, 0, 2, CAMERA_HEIGHT, vertexBufferObjectManager);

        // Fixture values are density 0, elasticity 0.5 and friction 0.5; static bodies never move,
        // so their zero density does not matter.
        final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
        PhysicsFactory.createBoxBody(this.mPhysicsWorld, ground, BodyType.StaticBody, wallFixtureDef);
        PhysicsFactory.createBoxBody(this.mPhysicsWorld, roof, BodyType.StaticBody, wallFixtureDef);
        PhysicsFactory.createBoxBody(this.mPhysicsWorld, left, BodyType.StaticBody, wallFixtureDef);
        PhysicsFactory.createBoxBody(this.mPhysicsWorld, right, BodyType.StaticBody, wallFixtureDef);

        mScene.getChildByIndex(0).attachChild(ground);
        mScene.getChildByIndex(0).attachChild(roof);
        mScene.getChildByIndex(0).attachChild(left);
        mScene.getChildByIndex(0).attachChild(right);

        // Registering the world as an update handler steps physics every frame and moves connected
        // sprites; without it balls would hang where they spawn.
        mScene.registerUpdateHandler(this.mPhysicsWorld);
        

        // Play button
        final Sprite PlayButton = new Sprite(CAMERA_WIDTH/2f - this.mPlayTextureRegion.getWidth()/2f, 140, this.mPlayTextureRegion, vertexBufferObjectManager) {
        	@Override
        	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
        	                float pTouchAreaLocalX, float pTouchAreaLocalY) {
        	        Log.d(getClass().getSimpleName(), "play was clicked");
        	        // Only the release counts as a click; down and move fall through to the Sprite
        	        // default, which returns false.
        	        if(pSceneTouchEvent.isActionUp()) {
        	                Log.d(getClass().getSimpleName(), "onAreaTouched in up");
        	                Intent intent = new Intent(MenuActivity.this, CourtMenuActivity.class);
        	                startActivity(intent);
        	                return true;
        	        } else { return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY); }
        	}
        };
        // Slides in over 6 seconds from just off the left edge (x = -width) to the centred x, with
        // y held at 140 and a bounce at the end.
        PlayButton.registerEntityModifier(new MoveModifier(6, 0-PlayButton.getWidth(), CAMERA_WIDTH/2f - this.mPlayTextureRegion.getWidth()/2f, 140, 140, EaseBounceOut.getInstance()));
        // Without registering as a touch area, the overridden onAreaTouched would never be called.
        mScene.registerTouchArea(PlayButton);
        mScene.getChildByIndex(1).attachChild(PlayButton);
        

        //create face
        final TimerHandler spriteTimerHandler = new TimerHandler(2, new ITimerCallback()
        {                   
            public void onTimePassed(final TimerHandler pTimerHandler)
            {   
                // The timer is built without auto-reset, so it fires again only when reset here:
                // counts 0, 1 and 2 re-arm it and count 3 does not, giving balls at 2, 4, 6 and 8
                // seconds, four in all.
                if(mFaceCount < 3)
                {
                    pTimerHandler.reset();
                }
                // x falls between 5 and 600 - 69 = 531 so a tile-wide ball starts inside the
                // walls; y = 20 is just under the roof.
                addFace(MathUtils.random(5, CAMERA_WIDTH - mBallBasketTextureRegion.getWidth())  , 20);
            }
        });
        
        // leaderboardButton button
        final Sprite leaderboardButton = new Sprite(CAMERA_WIDTH/2f - this.mLeaderboardTextureRegion.getWidth()/2f, PlayButton.getY()+PlayButton.getHeight()+40, this.mLeaderboardTextureRegion, vertexBufferObjectManager) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                            float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    Log.d(getClass().getSimpleName(), "leaderboardButton was clicked");
                    if(pSceneTouchEvent.isActionUp()) {
                            Log.d(getClass().getSimpleName(), "onAreaTouched in up");
                            // The terms dialog and the launch must run on the UI thread, while the
                            // touch handler does not.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ScoreloopManagerSingleton.get().askUserToAcceptTermsOfService(MenuActivity.this, new Continuation<Boolean>() {
                                        @Override
                                        public void withValue(final Boolean termsAccepted, final Exception e) {

                                            // Both branches open the leaderboard screen; the extra
                                            // is 0 when terms were accepted and 3 otherwise,
                                            // including a null result.
                                            if (null != termsAccepted && termsAccepted)
                                            {
                                                Intent intent = new Intent(MenuActivity.this, LeaderboardsScreenActivity.class);
                                                intent.putExtra("leaderboard", 0);
                                                startActivity(intent);
                                            }
                                            else
                                            {
                                                Intent intent = new Intent(MenuActivity.this, LeaderboardsScreenActivity.class);
                                                intent.putExtra("leaderboard", 3);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                }
                            });
                            // Returns at once and consumes the release while the dialog is still
                            // pending.
                            return true;
                    } else { return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY); }
            }
        };
        // Uses the same slide-in as Play, landing 40 px below it; the y comes from Play's start
        // position of 140, which its modifier keeps fixed.
        leaderboardButton.registerEntityModifier(new MoveModifier(6, 0-leaderboardButton.getWidth(), CAMERA_WIDTH/2f - this.mLeaderboardTextureRegion.getWidth()/2f, PlayButton.getY()+PlayButton.getHeight()+40, PlayButton.getY()+PlayButton.getHeight()+40, EaseBounceOut.getInstance()));
        mScene.registerTouchArea(leaderboardButton);
        mScene.getChildByIndex(1).attachChild(leaderboardButton);


        // rate us button
        final Sprite rateUsButton = new Sprite(CAMERA_WIDTH/2f - this.mRateUsTextureRegion.getWidth()/2f, leaderboardButton.getY()+leaderboardButton.getHeight()+40, this.mRateUsTextureRegion, vertexBufferObjectManager) {
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                            final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
            	Log.d(getClass().getSimpleName(), "rate us was clicked");
                    if(pSceneTouchEvent.isActionUp()) {
                            Log.d(getClass().getSimpleName(), "onAreaTouched in up");
                            Intent intent = new Intent(MenuActivity.this, RateAppActivity.class);
                            startActivity(intent);
                            return true;
                    } else { return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY); }
            }
        };
        // EaseBounceInOut bounces at both ends of the slide, unlike the two buttons above.
        rateUsButton.registerEntityModifier(new MoveModifier(6, 0-rateUsButton.getWidth(), CAMERA_WIDTH/2f - this.mRateUsTextureRegion.getWidth()/2f, leaderboardButton.getY()+leaderboardButton.getHeight()+40, leaderboardButton.getY()+leaderboardButton.getHeight()+40, EaseBounceInOut.getInstance()));
        mScene.registerTouchArea(rateUsButton);
        mScene.getChildByIndex(1).attachChild(rateUsButton);

        // Registered last, so the first ball appears 2 seconds after the scene is returned.
        mScene.registerUpdateHandler(spriteTimerHandler);
        
        
        return mScene;
	}
	
    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
    {
	    if(pSceneTouchEvent.isActionDown())
	    {
	        // Expects the touched area to be a ball sprite whose user data is its Body, as addFace
	        // sets it; only the down event is consumed.
	        final AnimatedSprite face = (AnimatedSprite) pTouchArea;
	        jumpFace(face);
	        return true;
	    }
	    return false;
    }
	
	
    @Override
    public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) {
        
    }
    @Override
    public void onAccelerationChanged(AccelerationData pAccelerationData) {
        this.mGravityX = pAccelerationData.getX();
        this.mGravityY = pAccelerationData.getY();

        // Borrows a pooled vector for each sensor event and returns it right after use, instead of
        // allocating a new one.
        final Vector2 gravity = Vector2Pool.obtain(this.mGravityX, this.mGravityY);
        this.mPhysicsWorld.setGravity(gravity);
        Vector2Pool.recycle(gravity);
    }
    
    @Override
    public void onResumeGame() {
        super.onResumeGame();

        // Gravity follows the device only between resume and pause; while paused, the last value
        // stays in the world.
        this.enableAccelerationSensor(this);
    }

    @Override
    public void onPauseGame() {
        super.onPauseGame();

        this.disableAccelerationSensor();
    }

	// ===========================================================
	// Methods
	// ===========================================================
	private void addFace(final float pX, final float pY)
    {
        TiledTextureRegion useBallTextureRegion = mBallTextureRegion;
        // The count before the increment selects the texture: 0 gives ball.png, 1 golf, 2
        // basketball and 3 baseball, with default covering 0 and any higher count.
        switch (mFaceCount) {
	        case 1:
	        	useBallTextureRegion = mBallGolfTextureRegion;
	            break;
	        case 2:
	        	useBallTextureRegion = mBallBasketTextureRegion;
	            break;
	        case 3:
	        	useBallTextureRegion = mBallBaseBallTextureRegion;
	            break;
	        default:
	        	useBallTextureRegion = mBallTextureRegion;
	            break;
        }

        mFaceCount++;

        // Balls get density 1 so they have mass and respond to gravity and kicks; elasticity 0.5
        // makes them bounce off walls and each other.
        final FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f, 0.5f);
        final AnimatedSprite face = new AnimatedSprite(pX, pY, useBallTextureRegion, this.getVertexBufferObjectManager())
        {
        	@Override
        	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
        			float pTouchAreaLocalX, float pTouchAreaLocalY) {
        		Log.d(getClass().getSimpleName(), "onAreaTouched action " + pSceneTouchEvent.isActionDown() + " x = " + pTouchAreaLocalX  + " y = " + pTouchAreaLocalY );
        		if(pSceneTouchEvent.isActionDown()) {
        			Log.d(getClass().getSimpleName(), "onAreaTouched in down ");
        			jumpFace(this);
        			return true;
        		} else { return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY); }
        	}
        };

        face.setScale(1.5f);
        // The scale is set before the body is made, so the circle is sized from the enlarged
        // sprite.
        final Body body = PhysicsFactory.createCircleBody(mPhysicsWorld, face, BodyType.DynamicBody, objectFixtureDef);

        // The two flags make the sprite follow both the body's position and its rotation each
        // physics step.
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face, body, true, true));

        // Storing the body as user data is how jumpFace and the activity's touch handler reach it
        // from the sprite.
        face.setUserData(body);
        this.mScene.registerTouchArea(face);
        // Balls go into layer 0 with the walls, so the buttons in layer 1 draw on top of them.
        this.mScene.getChildByIndex(0).attachChild(face);
    }


    private void jumpFace(final AnimatedSprite face)
    {
        final Body faceBody = (Body)face.getUserData();

        // The kick opposes the current pull: with a reading of (0, 9.8), i.e. the phone upright,
        // the velocity becomes (0, -490), straight up the screen.
        final Vector2 velocity = Vector2Pool.obtain(this.mGravityX * -50, this.mGravityY * -50);
        faceBody.setLinearVelocity(velocity);
        Vector2Pool.recycle(velocity);
    }

	@Override
	protected int getLayoutID() {
		// SimpleLayoutGameActivity inflates this layout, which must contain the render view named
		// below.
		return R.layout.ads;
	}
	@Override
	protected int getRenderSurfaceViewID() {
		// This is the view id inside the layout where the engine renders.
		return R.id.andengine_view;
	}
	
    @Override
    protected void onDestroy() {
        try {
            // The interstitial is tried before super.onDestroy, and any exception is only logged
            // so destruction continues.
            AppBrain.getAds().showInterstitial(this);
    	} catch (Exception e) {
        	Log.d(getLocalClassName(), "cant show AppBrain OfferWall");
        }
    	super.onDestroy();
    }
}
